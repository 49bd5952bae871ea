/*
 * Holds fixed tables and no logic: 359 int constants, all valued between 0 and 71, followed by 142
 * int arrays of ids, two of them empty. In every array traced below, the ids are listed in
 * ascending order. Each constant is small enough to act as a position in the longer arrays. A
 * position names the same id only while its array keeps the same entries in the same order. The
 * constants are compile-time constants that javac copies into reading classes, while the arrays
 * are created once, when the class is initialized, and then shared by all readers.
 */
package app.ids;

/** Styleable index constants and attribute id arrays. */
public final class StyleableIds {

	/**
	 * ATTR_1 starts a run of constants numbered ATTR_1 to ATTR_359 with no gaps in the numbering.
	 * Each is initialized from a literal, which makes it a compile-time constant: javac copies the
	 * number into every class that reads it, and reading it does not initialize this class. After
	 * a value here changes, every reading class must be recompiled, or it keeps using the old
	 * number.
	 */
	public static final int ATTR_1 = 19;
	/**
	 * ATTR_2 and ATTR_3 both hold 1, and such repeats are common: ATTR_5 and ATTR_6 are both 8,
	 * and ATTR_13 and ATTR_14 are both 9. A value carries no link to any one array, so equal
	 * numbers can select different ids. Position 1 is 2130968710 in STYLEABLE_1 but 2130969274 in
	 * STYLEABLE_6.
	 */
	public static final int ATTR_2 = 1;
	public static final int ATTR_3 = 1;
	public static final int ATTR_4 = 7;
	public static final int ATTR_5 = 8;
	public static final int ATTR_6 = 8;
	/**
	 * A position of 24 needs an array with at least 25 entries. STYLEABLE_1, with 29 entries, has
	 * it. STYLEABLE_24 has exactly 24 entries, so its valid positions end at 23, and reading it at
	 * 24 throws ArrayIndexOutOfBoundsException.
	 */
	public static final int ATTR_7 = 24;
	public static final int ATTR_8 = 20;
	public static final int ATTR_9 = 2;
	/**
	 * Zero selects the first entry of any nonempty array. The only arrays here where 0 is out of
	 * range are STYLEABLE_4 and STYLEABLE_14, which have length 0, so even position 0 throws
	 * there.
	 */
	public static final int ATTR_10 = 0;
	public static final int ATTR_11 = 2;
	public static final int ATTR_12 = 8;
	public static final int ATTR_13 = 9;
	public static final int ATTR_14 = 9;
	/**
	 * For 25 to be in range, an array needs at least 26 entries. STYLEABLE_1 (29 entries,
	 * positions 0 to 28) holds 2130969892 at position 25, while any array of 25 entries or fewer
	 * throws.
	 */
	public static final int ATTR_15 = 25;
	public static final int ATTR_16 = 21;
	public static final int ATTR_17 = 1;
	public static final int ATTR_18 = 3;
	public static final int ATTR_19 = 9;
	public static final int ATTR_20 = 10;
	public static final int ATTR_21 = 26;
	public static final int ATTR_22 = 23;
	public static final int ATTR_23 = 0;
	public static final int ATTR_24 = 2;
	public static final int ATTR_25 = 4;
	public static final int ATTR_26 = 10;
	public static final int ATTR_27 = 11;
	public static final int ATTR_28 = 27;
	public static final int ATTR_29 = 1;
	public static final int ATTR_30 = 3;
	public static final int ATTR_31 = 5;
	public static final int ATTR_32 = 12;
	public static final int ATTR_33 = 28;
	public static final int ATTR_34 = 4;
	public static final int ATTR_35 = 6;
	public static final int ATTR_36 = 13;
	public static final int ATTR_37 = 29;
	public static final int ATTR_38 = 0;
	public static final int ATTR_39 = 0;
	public static final int ATTR_40 = 5;
	public static final int ATTR_41 = 7;
	public static final int ATTR_42 = 30;
	public static final int ATTR_43 = 1;
	public static final int ATTR_44 = 1;
	public static final int ATTR_45 = 6;
	public static final int ATTR_46 = 8;
	public static final int ATTR_47 = 0;
	public static final int ATTR_48 = 31;
	public static final int ATTR_49 = 2;
	public static final int ATTR_50 = 2;
	public static final int ATTR_51 = 7;
	public static final int ATTR_52 = 9;
	public static final int ATTR_53 = 1;
	/**
	 * A value of 32 is beyond STYLEABLE_1's 29 entries and STYLEABLE_134's 30. It is within
	 * STYLEABLE_19 (127 entries) and STYLEABLE_132 (72 entries), so whether it is valid depends
	 * entirely on which array it is applied to.
	 */
	public static final int ATTR_54 = 32;
	public static final int ATTR_55 = 3;
	public static final int ATTR_56 = 0;
	public static final int ATTR_57 = 8;
	public static final int ATTR_58 = 10;
	public static final int ATTR_59 = 33;
	public static final int ATTR_60 = 4;
	public static final int ATTR_61 = 1;
	public static final int ATTR_62 = 0;
	public static final int ATTR_63 = 9;
	public static final int ATTR_64 = 11;
	public static final int ATTR_65 = 0;
	public static final int ATTR_66 = 34;
	public static final int ATTR_67 = 5;
	public static final int ATTR_68 = 3;
	public static final int ATTR_69 = 1;
	public static final int ATTR_70 = 10;
	public static final int ATTR_71 = 12;
	public static final int ATTR_72 = 1;
	public static final int ATTR_73 = 35;
	public static final int ATTR_74 = 6;
	public static final int ATTR_75 = 4;
	public static final int ATTR_76 = 2;
	public static final int ATTR_77 = 11;
	public static final int ATTR_78 = 13;
	public static final int ATTR_79 = 0;
	public static final int ATTR_80 = 36;
	public static final int ATTR_81 = 7;
	public static final int ATTR_82 = 5;
	public static final int ATTR_83 = 3;
	public static final int ATTR_84 = 12;
	public static final int ATTR_85 = 14;
	public static final int ATTR_86 = 1;
	public static final int ATTR_87 = 37;
	public static final int ATTR_88 = 8;
	public static final int ATTR_89 = 6;
	public static final int ATTR_90 = 4;
	public static final int ATTR_91 = 15;
	public static final int ATTR_92 = 15;
	public static final int ATTR_93 = 0;
	public static final int ATTR_94 = 0;
	public static final int ATTR_95 = 2;
	public static final int ATTR_96 = 38;
	public static final int ATTR_97 = 9;
	public static final int ATTR_98 = 7;
	public static final int ATTR_99 = 5;
	public static final int ATTR_100 = 16;
	public static final int ATTR_101 = 16;
	public static final int ATTR_102 = 1;
	public static final int ATTR_103 = 3;
	public static final int ATTR_104 = 39;
	public static final int ATTR_105 = 10;
	public static final int ATTR_106 = 8;
	public static final int ATTR_107 = 6;
	/**
	 * This repeats ATTR_1's value of 19. At that position STYLEABLE_1 holds 2130969292, while
	 * STYLEABLE_18, which has 22 entries, holds 2130969398. The value fixes an id only together
	 * with the array it is applied to.
	 */
	public static final int ATTR_108 = 19;
	public static final int ATTR_109 = 2;
	public static final int ATTR_110 = 4;
	public static final int ATTR_111 = 40;
	public static final int ATTR_112 = 11;
	public static final int ATTR_113 = 9;
	public static final int ATTR_114 = 7;
	public static final int ATTR_115 = 0;
	public static final int ATTR_116 = 20;
	public static final int ATTR_117 = 5;
	public static final int ATTR_118 = 41;
	public static final int ATTR_119 = 10;
	public static final int ATTR_120 = 8;
	public static final int ATTR_121 = 21;
	public static final int ATTR_122 = 0;
	public static final int ATTR_123 = 6;
	public static final int ATTR_124 = 42;
	public static final int ATTR_125 = 1;
	public static final int ATTR_126 = 11;
	public static final int ATTR_127 = 9;
	public static final int ATTR_128 = 1;
	public static final int ATTR_129 = 7;
	public static final int ATTR_130 = 43;
	public static final int ATTR_131 = 2;
	public static final int ATTR_132 = 12;
	public static final int ATTR_133 = 10;
	public static final int ATTR_134 = 0;
	public static final int ATTR_135 = 2;
	public static final int ATTR_136 = 0;
	public static final int ATTR_137 = 8;
	public static final int ATTR_138 = 44;
	public static final int ATTR_139 = 3;
	public static final int ATTR_140 = 13;
	public static final int ATTR_141 = 11;
	public static final int ATTR_142 = 1;
	public static final int ATTR_143 = 9;
	public static final int ATTR_144 = 45;
	public static final int ATTR_145 = 4;
	public static final int ATTR_146 = 14;
	public static final int ATTR_147 = 12;
	public static final int ATTR_148 = 0;
	public static final int ATTR_149 = 2;
	public static final int ATTR_150 = 10;
	public static final int ATTR_151 = 46;
	public static final int ATTR_152 = 5;
	public static final int ATTR_153 = 15;
	public static final int ATTR_154 = 13;
	public static final int ATTR_155 = 1;
	public static final int ATTR_156 = 3;
	public static final int ATTR_157 = 0;
	public static final int ATTR_158 = 12;
	public static final int ATTR_159 = 47;
	public static final int ATTR_160 = 6;
	public static final int ATTR_161 = 16;
	public static final int ATTR_162 = 14;
	public static final int ATTR_163 = 2;
	public static final int ATTR_164 = 1;
	public static final int ATTR_165 = 0;
	public static final int ATTR_166 = 14;
	public static final int ATTR_167 = 48;
	public static final int ATTR_168 = 7;
	public static final int ATTR_169 = 17;
	public static final int ATTR_170 = 15;
	public static final int ATTR_171 = 1;
	public static final int ATTR_172 = 2;
	public static final int ATTR_173 = 1;
	public static final int ATTR_174 = 49;
	public static final int ATTR_175 = 8;
	public static final int ATTR_176 = 18;
	public static final int ATTR_177 = 16;
	public static final int ATTR_178 = 2;
	public static final int ATTR_179 = 3;
	public static final int ATTR_180 = 2;
	public static final int ATTR_181 = 0;
	public static final int ATTR_182 = 50;
	public static final int ATTR_183 = 19;
	public static final int ATTR_184 = 17;
	public static final int ATTR_185 = 3;
	public static final int ATTR_186 = 4;
	public static final int ATTR_187 = 3;
	public static final int ATTR_188 = 51;
	public static final int ATTR_189 = 20;
	public static final int ATTR_190 = 18;
	public static final int ATTR_191 = 4;
	public static final int ATTR_192 = 4;
	public static final int ATTR_193 = 0;
	public static final int ATTR_194 = 52;
	public static final int ATTR_195 = 0;
	public static final int ATTR_196 = 21;
	public static final int ATTR_197 = 19;
	public static final int ATTR_198 = 6;
	public static final int ATTR_199 = 5;
	public static final int ATTR_200 = 1;
	public static final int ATTR_201 = 53;
	public static final int ATTR_202 = 1;
	public static final int ATTR_203 = 22;
	public static final int ATTR_204 = 20;
	public static final int ATTR_205 = 7;
	public static final int ATTR_206 = 6;
	public static final int ATTR_207 = 2;
	public static final int ATTR_208 = 54;
	public static final int ATTR_209 = 2;
	public static final int ATTR_210 = 23;
	public static final int ATTR_211 = 21;
	public static final int ATTR_212 = 8;
	public static final int ATTR_213 = 7;
	public static final int ATTR_214 = 3;
	public static final int ATTR_215 = 55;
	public static final int ATTR_216 = 24;
	public static final int ATTR_217 = 22;
	public static final int ATTR_218 = 9;
	public static final int ATTR_219 = 8;
	public static final int ATTR_220 = 4;
	public static final int ATTR_221 = 56;
	public static final int ATTR_222 = 0;
	public static final int ATTR_223 = 25;
	public static final int ATTR_224 = 23;
	public static final int ATTR_225 = 9;
	public static final int ATTR_226 = 5;
	public static final int ATTR_227 = 57;
	public static final int ATTR_228 = 1;
	public static final int ATTR_229 = 26;
	public static final int ATTR_230 = 0;
	public static final int ATTR_231 = 6;
	public static final int ATTR_232 = 58;
	public static final int ATTR_233 = 2;
	public static final int ATTR_234 = 27;
	public static final int ATTR_235 = 0;
	public static final int ATTR_236 = 1;
	public static final int ATTR_237 = 7;
	public static final int ATTR_238 = 59;
	public static final int ATTR_239 = 3;
	public static final int ATTR_240 = 28;
	public static final int ATTR_241 = 1;
	public static final int ATTR_242 = 2;
	public static final int ATTR_243 = 2;
	public static final int ATTR_244 = 8;
	/**
	 * The value 62 follows ATTR_238's 59 directly, and no constant holds 60 or 61. In an array
	 * long enough to have those two positions, such as STYLEABLE_19 with 127 entries, they have no
	 * named constant here and can only be reached by a literal.
	 */
	public static final int ATTR_245 = 62;
	public static final int ATTR_246 = 0;
	public static final int ATTR_247 = 4;
	public static final int ATTR_248 = 29;
	public static final int ATTR_249 = 3;
	public static final int ATTR_250 = 3;
	public static final int ATTR_251 = 9;
	public static final int ATTR_252 = 63;
	public static final int ATTR_253 = 1;
	public static final int ATTR_254 = 5;
	public static final int ATTR_255 = 30;
	public static final int ATTR_256 = 4;
	public static final int ATTR_257 = 0;
	public static final int ATTR_258 = 4;
	public static final int ATTR_259 = 10;
	public static final int ATTR_260 = 64;
	public static final int ATTR_261 = 2;
	public static final int ATTR_262 = 6;
	public static final int ATTR_263 = 31;
	public static final int ATTR_264 = 5;
	public static final int ATTR_265 = 1;
	public static final int ATTR_266 = 5;
	public static final int ATTR_267 = 11;
	public static final int ATTR_268 = 65;
	public static final int ATTR_269 = 3;
	public static final int ATTR_270 = 7;
	public static final int ATTR_271 = 32;
	public static final int ATTR_272 = 6;
	public static final int ATTR_273 = 2;
	public static final int ATTR_274 = 6;
	public static final int ATTR_275 = 12;
	public static final int ATTR_276 = 66;
	public static final int ATTR_277 = 4;
	public static final int ATTR_278 = 8;
	public static final int ATTR_279 = 33;
	public static final int ATTR_280 = 7;
	public static final int ATTR_281 = 3;
	public static final int ATTR_282 = 13;
	public static final int ATTR_283 = 67;
	public static final int ATTR_284 = 5;
	public static final int ATTR_285 = 9;
	public static final int ATTR_286 = 34;
	public static final int ATTR_287 = 8;
	public static final int ATTR_288 = 4;
	public static final int ATTR_289 = 14;
	public static final int ATTR_290 = 68;
	public static final int ATTR_291 = 6;
	public static final int ATTR_292 = 10;
	public static final int ATTR_293 = 35;
	public static final int ATTR_294 = 9;
	public static final int ATTR_295 = 15;
	public static final int ATTR_296 = 69;
	public static final int ATTR_297 = 7;
	public static final int ATTR_298 = 11;
	public static final int ATTR_299 = 36;
	/**
	 * ATTR_300 to ATTR_302 all hold 0, and ATTR_308 to ATTR_310 all hold 1. Each is still its own
	 * literal, so changing one member of such a run leaves the others, and their inlined copies,
	 * unchanged.
	 */
	public static final int ATTR_300 = 0;
	public static final int ATTR_301 = 0;
	public static final int ATTR_302 = 0;
	public static final int ATTR_303 = 16;
	public static final int ATTR_304 = 70;
	public static final int ATTR_305 = 8;
	public static final int ATTR_306 = 12;
	public static final int ATTR_307 = 37;
	public static final int ATTR_308 = 1;
	public static final int ATTR_309 = 1;
	public static final int ATTR_310 = 1;
	public static final int ATTR_311 = 17;
	/**
	 * 71 is the largest value among the constants, so an array must have at least 72 entries to be
	 * read at it. STYLEABLE_132 has exactly 72 entries, which makes 71 its last valid position; it
	 * holds 2130969899 there.
	 */
	public static final int ATTR_312 = 71;
	public static final int ATTR_313 = 13;
	public static final int ATTR_314 = 39;
	public static final int ATTR_315 = 2;
	public static final int ATTR_316 = 0;
	public static final int ATTR_317 = 2;
	public static final int ATTR_318 = 2;
	public static final int ATTR_319 = 18;
	public static final int ATTR_320 = 14;
	public static final int ATTR_321 = 40;
	public static final int ATTR_322 = 3;
	public static final int ATTR_323 = 1;
	public static final int ATTR_324 = 3;
	public static final int ATTR_325 = 3;
	public static final int ATTR_326 = 19;
	public static final int ATTR_327 = 0;
	public static final int ATTR_328 = 0;
	public static final int ATTR_329 = 15;
	public static final int ATTR_330 = 41;
	public static final int ATTR_331 = 4;
	public static final int ATTR_332 = 2;
	public static final int ATTR_333 = 4;
	public static final int ATTR_334 = 4;
	public static final int ATTR_335 = 20;
	public static final int ATTR_336 = 1;
	public static final int ATTR_337 = 1;
	public static final int ATTR_338 = 16;
	public static final int ATTR_339 = 5;
	public static final int ATTR_340 = 3;
	public static final int ATTR_341 = 5;
	public static final int ATTR_342 = 5;
	public static final int ATTR_343 = 21;
	public static final int ATTR_344 = 2;
	public static final int ATTR_345 = 2;
	public static final int ATTR_346 = 17;
	public static final int ATTR_347 = 0;
	public static final int ATTR_348 = 4;
	public static final int ATTR_349 = 6;
	public static final int ATTR_350 = 6;
	public static final int ATTR_351 = 22;
	public static final int ATTR_352 = 18;
	public static final int ATTR_353 = 0;
	public static final int ATTR_354 = 1;
	public static final int ATTR_355 = 0;
	public static final int ATTR_356 = 6;
	public static final int ATTR_357 = 7;
	public static final int ATTR_358 = 7;
	/**
	 * ATTR_359 closes the run with 23. That is the last valid position of STYLEABLE_24, which has
	 * 24 entries and ends in 2130969822. It is one past the end of STYLEABLE_90 and STYLEABLE_118,
	 * which have 23 entries each.
	 */
	public static final int ATTR_359 = 23;

	/**
	 * This array has 29 entries at positions 0 to 28, in ascending order. The same id can appear
	 * in several arrays at different positions: 2130969225 is at position 13 here but at position
	 * 3 in STYLEABLE_5. Inserting or removing an entry here shifts every later id by one position.
	 * The final modifier fixes only the array reference; its elements stay writable, and a write
	 * through any reference is seen by every reader.
	 */
	public static final int[] STYLEABLE_1 = new int[] {
			2130968703, 2130968710, 2130968711, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973,
			2130968974, 2130969013, 2130969047, 2130969051, 2130969084, 2130969225, 2130969233, 2130969240,
			2130969241, 2130969245, 2130969266, 2130969292, 2130969420, 2130969579, 2130969636, 2130969670,
			2130969671, 2130969892, 2130969896, 2130970043, 2130970057
	};

	/**
	 * This array has a single entry, so 0 is its only valid position. The same id, 16842931, also
	 * opens STYLEABLE_43, STYLEABLE_68 and STYLEABLE_101 at position 0, but each of those is a
	 * separate array object.
	 */
	public static final int[] STYLEABLE_2 = new int[] {
			16842931
	};

	/**
	 * Its one id, 16843071, also appears at position 0 of STYLEABLE_27, position 11 of
	 * STYLEABLE_38 and position 3 of STYLEABLE_132.
	 */
	public static final int[] STYLEABLE_3 = new int[] {
			16843071
	};

	/**
	 * This is an empty array: its length is 0, a loop over it runs no times, and reading any
	 * position, even 0, throws ArrayIndexOutOfBoundsException. STYLEABLE_14 is also empty but is a
	 * distinct object, so == between the two is false while Arrays.equals is true.
	 */
	public static final int[] STYLEABLE_4 = new int[] {};

	/**
	 * This array has six entries at positions 0 to 5. Five of them, 2130968703, 2130968710,
	 * 2130969225, 2130969896 and 2130970057, also occur in STYLEABLE_1, at positions 0, 1, 13, 26
	 * and 28. Only 2130968871, at position 2 here, does not appear there.
	 */
	public static final int[] STYLEABLE_5 = new int[] {
			2130968703, 2130968710, 2130968871, 2130969225, 2130969896, 2130970057
	};

	public static final int[] STYLEABLE_6 = new int[] {
			2130969120, 2130969274
	};

	public static final int[] STYLEABLE_7 = new int[] {
			16842994, 2130968769, 2130968772, 2130969405, 2130969406, 2130969568, 2130969831, 2130969839
	};

	/**
	 * This array holds the same six ids in the same order as STYLEABLE_123, but the two are
	 * separate objects. A write to an element through one name is not seen through the other, and
	 * == between them is false.
	 */
	public static final int[] STYLEABLE_8 = new int[] {
			16843036, 16843156, 16843157, 16843158, 16843532, 16843533
	};

	/**
	 * This array has two entries. 16843161 is at position 1 here but at position 0 in STYLEABLE_10
	 * and in the one-entry STYLEABLE_124, because the smaller id 16842960 comes before it here.
	 */
	public static final int[] STYLEABLE_9 = new int[] {
			16842960, 16843161
	};

	public static final int[] STYLEABLE_10 = new int[] {
			16843161, 16843849, 16843850, 16843851
	};

	public static final int[] STYLEABLE_11 = new int[] {
			16842964, 16843919, 16844096, 2130969084, 2130969121, 2130969394, 2130969395, 2130969396,
			2130969882
	};

	public static final int[] STYLEABLE_12 = new int[] {
			2130969873, 2130969874, 2130969878, 2130969879
	};

	public static final int[] STYLEABLE_13 = new int[] {
			2130969390, 2130969391, 2130969392
	};

	/**
	 * This is the second empty array. Its length of 0 puts every constant in this class, including
	 * the zeros, out of range for it, exactly as with STYLEABLE_4.
	 */
	public static final int[] STYLEABLE_14 = new int[] {};

	public static final int[] STYLEABLE_15 = new int[] {
			16843033, 2130969862, 2130970040, 2130970041
	};

	public static final int[] STYLEABLE_16 = new int[] {
			16843074, 2130970036, 2130970037, 2130970038
	};

	public static final int[] STYLEABLE_17 = new int[] {
			16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
	};

	public static final int[] STYLEABLE_18 = new int[] {
			16842804, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130969063, 2130969064,
			2130969065, 2130969066, 2130969068, 2130969069, 2130969070, 2130969071, 2130969090, 2130969158,
			2130969194, 2130969203, 2130969319, 2130969398, 2130969955, 2130970010
	};

	/**
	 * This array has 127 entries at positions 0 to 126, so every constant value from 0 to 71 falls
	 * inside it. The ids rise with gaps, for example 2130968592 followed by 2130968594. A gap does
	 * not change the counting: position 15 holds 2130968594 because it is the sixteenth entry.
	 */
	public static final int[] STYLEABLE_19 = new int[] {
			16842839, 16842926, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585,
			2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968594,
			2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602,
			2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610,
			2130968611, 2130968612, 2130968617, 2130968665, 2130968666, 2130968667, 2130968668, 2130968692,
			2130968742, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968774, 2130968775,
			2130968817, 2130968828, 2130968901, 2130968902, 2130968903, 2130968905, 2130968906, 2130968907,
			2130968908, 2130968927, 2130968929, 2130968940, 2130968984, 2130969037, 2130969042, 2130969043,
			2130969053, 2130969058, 2130969075, 2130969076, 2130969080, 2130969081, 2130969083, 2130969240,
			2130969259, 2130969401, 2130969402, 2130969403, 2130969404, 2130969407, 2130969408, 2130969409,
			2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969608, 2130969609,
			2130969610, 2130969635, 2130969637, 2130969678, 2130969682, 2130969683, 2130969684, 2130969768,
			2130969773, 2130969777, 2130969778, 2130969850, 2130969851, 2130969911, 2130969978, 2130969980,
			2130969981, 2130969982, 2130969984, 2130969985, 2130969986, 2130969987, 2130969998, 2130969999,
			2130970062, 2130970063, 2130970065, 2130970066, 2130970108, 2130970124, 2130970125, 2130970126,
			2130970127, 2130970128, 2130970129, 2130970130, 2130970131, 2130970132, 2130970133
	};

	public static final int[] STYLEABLE_20 = new int[] {
			2130968704, 2130968714, 2130968715, 2130968717, 2130968718, 2130968719, 2130969242, 2130969243,
			2130969498, 2130969586, 2130970105, 2130970106
	};

	public static final int[] STYLEABLE_21 = new int[] {
			16843065, 2130969230, 2130969267, 2130969512, 2130969823, 2130969825, 2130970074, 2130970077,
			2130970082
	};

	public static final int[] STYLEABLE_22 = new int[] {
			2130968624, 2130968712, 2130969084, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143,
			2130969144, 2130969145, 2130969234, 2130969507, 2130969578, 2130969600, 2130969602, 2130969603,
			2130969696
	};

	public static final int[] STYLEABLE_23 = new int[] {
			16843072, 2130968958, 2130969286
	};

	public static final int[] STYLEABLE_24 = new int[] {
			16843039, 16843040, 16843840, 2130968712, 2130968727, 2130968728, 2130968729, 2130968730,
			2130968731, 2130968733, 2130968734, 2130968735, 2130968736, 2130969214, 2130969447, 2130969448,
			2130969449, 2130969600, 2130969602, 2130969603, 2130969606, 2130969788, 2130969796, 2130969822
	};

	public static final int[] STYLEABLE_25 = new int[] {
			2130968672
	};

	public static final int[] STYLEABLE_26 = new int[] {
			2130969677, 2130969820
	};

	public static final int[] STYLEABLE_27 = new int[] {
			16843071, 16843072, 2130968783, 2130968784, 2130968785, 2130968789, 2130968790, 2130968798,
			2130968975, 2130968976, 2130968978, 2130968979, 2130968981
	};

	public static final int[] STYLEABLE_28 = new int[] {
			16843016, 2130968814, 2130968815, 2130968816
	};

	public static final int[] STYLEABLE_29 = new int[] {
			16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968820, 2130968821,
			2130968825, 2130968826, 2130968829, 2130968830, 2130968831, 2130968833, 2130968834, 2130968835,
			2130968836, 2130968837, 2130968838, 2130968839, 2130968844, 2130968845, 2130968846, 2130968848,
			2130968864, 2130968865, 2130968866, 2130968867, 2130968868, 2130968869, 2130968870, 2130969105,
			2130969231, 2130969246, 2130969251, 2130969700, 2130969788, 2130969796, 2130969827, 2130970000,
			2130970015
	};

	public static final int[] STYLEABLE_30 = new int[] {
			2130968819, 2130968840, 2130968841, 2130968842, 2130969784, 2130969840, 2130969842
	};

	public static final int[] STYLEABLE_31 = new int[] {
			2130969268, 2130969270, 2130969272
	};

	public static final int[] STYLEABLE_32 = new int[] {
			2130968860, 2130968863
	};

	public static final int[] STYLEABLE_33 = new int[] {
			2130968861, 2130969478, 2130969785
	};

	public static final int[] STYLEABLE_34 = new int[] {
			2130968891, 2130968892, 2130968893, 2130968982, 2130969123, 2130969124, 2130969125, 2130969126,
			2130969127, 2130969128, 2130969129, 2130969130, 2130969138, 2130969205, 2130969501, 2130969762,
			2130969764, 2130969883, 2130970043, 2130970045, 2130970046, 2130970053, 2130970056, 2130970061
	};

	public static final int[] STYLEABLE_35 = new int[] {
			2130969328, 2130969329
	};

	public static final int[] STYLEABLE_36 = new int[] {
			16843173, 16843551, 16844359, 2130968673, 2130969315
	};

	public static final int[] STYLEABLE_37 = new int[] {
			16843015, 2130968766, 2130968776, 2130968777
	};

	/**
	 * This array has 124 entries and matches STYLEABLE_41 up to position 12, which holds 16843072.
	 * After that, STYLEABLE_41 inserts 16843189 and 16843190, so later shared ids sit at different
	 * positions there. For example, 16843551 is at position 13 here and at position 15 in
	 * STYLEABLE_41.
	 */
	public static final int[] STYLEABLE_38 = new int[] {
			16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
			16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
			16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968677, 2130968680,
			2130968722, 2130968723, 2130968724, 2130968812, 2130968963, 2130968964, 2130969062, 2130969174,
			2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182,
			2130969183, 2130969184, 2130969185, 2130969186, 2130969188, 2130969189, 2130969190, 2130969191,
			2130969192, 2130969218, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335,
			2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343,
			2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351,
			2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359,
			2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367,
			2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375,
			2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384,
			2130969385, 2130969388, 2130969393, 2130969562, 2130969563, 2130969616, 2130969627, 2130969633,
			2130969672, 2130969673, 2130969674, 2130970085, 2130970087, 2130970089, 2130970114
	};

	/**
	 * This array has 115 entries. Its first id, 16842948, is at position 0 here and in
	 * STYLEABLE_38, STYLEABLE_41 and STYLEABLE_66. By position 1 the arrays already differ: this
	 * one holds 16842965 there, while STYLEABLE_38 holds 16842960.
	 */
	public static final int[] STYLEABLE_39 = new int[] {
			16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
			16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
			16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968722, 2130968723, 2130968724,
			2130968812, 2130968852, 2130968853, 2130968854, 2130968855, 2130968856, 2130968960, 2130968963,
			2130968964, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180,
			2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969188, 2130969189,
			2130969190, 2130969191, 2130969192, 2130969218, 2130969322, 2130969330, 2130969331, 2130969332,
			2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340,
			2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348,
			2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356,
			2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364,
			2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372,
			2130969373, 2130969374, 2130969375, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381,
			2130969382, 2130969383, 2130969384, 2130969385, 2130969388, 2130969389, 2130969393
	};

	public static final int[] STYLEABLE_40 = new int[] {
			2130968967, 2130969632
	};

	public static final int[] STYLEABLE_41 = new int[] {
			16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
			16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
			16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
			2130968677, 2130968680, 2130968722, 2130968723, 2130968724, 2130968812, 2130968959, 2130968963,
			2130968964, 2130969036, 2130969062, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178,
			2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186,
			2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969218, 2130969330, 2130969331,
			2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339,
			2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347,
			2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356,
			2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364,
			2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969372, 2130969373,
			2130969374, 2130969375, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382,
			2130969383, 2130969384, 2130969385, 2130969388, 2130969393, 2130969562, 2130969563, 2130969616,
			2130969627, 2130969633, 2130969674, 2130970087, 2130970089
	};

	public static final int[] STYLEABLE_42 = new int[] {
			2130969314, 2130969881
	};

	public static final int[] STYLEABLE_43 = new int[] {
			16842931, 2130969325, 2130969326, 2130969327, 2130969376, 2130969386, 2130969387
	};

	public static final int[] STYLEABLE_44 = new int[] {
			2130968690, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969014,
			2130969015, 2130969016, 2130969509
	};

	public static final int[] STYLEABLE_45 = new int[] {
			2130968686, 2130968687, 2130968721, 2130968900, 2130969067, 2130969212, 2130969849, 2130970021
	};

	/**
	 * Its single id, 2130969084, also appears at position 12 of STYLEABLE_1, position 2 of
	 * STYLEABLE_22 and position 1 of STYLEABLE_47.
	 */
	public static final int[] STYLEABLE_46 = new int[] {
			2130969084
	};

	public static final int[] STYLEABLE_47 = new int[] {
			2130968890, 2130969084, 2130969131, 2130969132, 2130969231, 2130969827, 2130969832
	};

	public static final int[] STYLEABLE_48 = new int[] {
			2130968725, 2130968726
	};

	public static final int[] STYLEABLE_49 = new int[] {
			16842766, 2130968712, 2130968713, 2130968741, 2130969084, 2130969105, 2130969146, 2130969147,
			2130969231, 2130969244, 2130969500, 2130969665, 2130969700, 2130969788, 2130969796, 2130969827,
			2130970099
	};

	/**
	 * This array has one entry, 2130968725, which is also position 0 of the two-entry
	 * STYLEABLE_48. Position 1 is valid in STYLEABLE_48 but throws here.
	 */
	public static final int[] STYLEABLE_50 = new int[] {
			2130968725
	};

	public static final int[] STYLEABLE_51 = new int[] {
			2130969303, 2130969399
	};

	public static final int[] STYLEABLE_52 = new int[] {
			2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201
	};

	public static final int[] STYLEABLE_53 = new int[] {
			16844082, 16844083, 16844095, 16844143, 16844144, 2130969193, 2130969202, 2130969203, 2130969204,
			2130970095
	};

	public static final int[] STYLEABLE_54 = new int[] {
			16843017, 16843264, 2130969207
	};

	/**
	 * STYLEABLE_56 is this array without its middle id, 16842960. As a result, 16842961 is at
	 * position 2 here and at position 1 there.
	 */
	public static final int[] STYLEABLE_55 = new int[] {
			16842755, 16842960, 16842961
	};

	public static final int[] STYLEABLE_56 = new int[] {
			16842755, 16842961
	};

	public static final int[] STYLEABLE_57 = new int[] {
			16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
			16844049, 16844050, 16844051
	};

	public static final int[] STYLEABLE_58 = new int[] {
			16843173, 16844052
	};

	public static final int[] STYLEABLE_59 = new int[] {
			2130968675, 2130968737, 2130968760, 2130968983, 2130969004, 2130969260, 2130969261, 2130969262,
			2130969264, 2130969598, 2130969702, 2130969703, 2130969704, 2130970116
	};

	/**
	 * These seven ids appear in the same order in STYLEABLE_24 at positions 14 to 20. The entry at
	 * position k here equals STYLEABLE_24's entry at position k + 14; for example, position 3
	 * holds 2130969600 in both cases.
	 */
	public static final int[] STYLEABLE_60 = new int[] {
			2130969447, 2130969448, 2130969449, 2130969600, 2130969602, 2130969603, 2130969606
	};

	public static final int[] STYLEABLE_61 = new int[] {
			16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
			16843560, 16843770, 16843840, 2130969006, 2130969210, 2130969562, 2130969564, 2130970085, 2130970087,
			2130970089
	};

	/**
	 * This array and STYLEABLE_64 share their first 16 entries. After that, STYLEABLE_64 adds
	 * 2130970117 and drops 2130970122, so 2130970118 is at position 16 here and at position 17
	 * there. Both arrays have 21 entries.
	 */
	public static final int[] STYLEABLE_62 = new int[] {
			16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
			16843840, 2130969006, 2130969210, 2130969562, 2130969564, 2130970087, 2130970089, 2130970118,
			2130970119, 2130970120, 2130970121, 2130970122
	};

	public static final int[] STYLEABLE_63 = new int[] {
			2130969006, 2130969062, 2130969210, 2130969312, 2130969564, 2130969616, 2130969618, 2130969619,
			2130969620, 2130969621, 2130969843, 2130970087
	};

	public static final int[] STYLEABLE_64 = new int[] {
			16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
			16843840, 2130969006, 2130969210, 2130969562, 2130969564, 2130970087, 2130970089, 2130970117,
			2130970118, 2130970119, 2130970120, 2130970121
	};

	public static final int[] STYLEABLE_65 = new int[] {
			2130969210, 2130969564, 2130969565, 2130969566, 2130969588, 2130969590, 2130969591, 2130970092,
			2130970093, 2130970094, 2130970110, 2130970111, 2130970112
	};

	public static final int[] STYLEABLE_66 = new int[] {
			16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
			2130968722, 2130968723, 2130968724, 2130968812, 2130968963, 2130968964, 2130969218, 2130969330,
			2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338,
			2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346,
			2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354,
			2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362,
			2130969363, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371,
			2130969372, 2130969373, 2130969374, 2130969375, 2130969377, 2130969378, 2130969379, 2130969380,
			2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969388, 2130969393, 2130969499,
			2130969503, 2130969511, 2130969515
	};

	public static final int[] STYLEABLE_67 = new int[] {
			16842927, 16842948, 16843046, 16843047, 16843048, 2130969051, 2130969056, 2130969505, 2130969826
	};

	public static final int[] STYLEABLE_68 = new int[] {
			16842931, 16842996, 16842997, 16843137
	};

	public static final int[] STYLEABLE_69 = new int[] {
			2130969265, 2130969269
	};

	public static final int[] STYLEABLE_70 = new int[] {
			16843436, 16843437
	};

	public static final int[] STYLEABLE_71 = new int[] {
			2130968705, 2130968706, 2130968707, 2130968708
	};

	public static final int[] STYLEABLE_72 = new int[] {
			2130969450, 2130969451, 2130969452, 2130969453, 2130969454, 2130969455
	};

	public static final int[] STYLEABLE_73 = new int[] {
			16843296, 16843916, 2130969835, 2130969836, 2130969837, 2130969838
	};

	public static final int[] STYLEABLE_74 = new int[] {
			16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968712, 2130968713, 2130968992,
			2130969084, 2130969245, 2130969247, 2130969248, 2130969249, 2130969252, 2130969253, 2130969700,
			2130969788, 2130969796, 2130969884, 2130969885, 2130970060
	};

	public static final int[] STYLEABLE_75 = new int[] {
			16842766, 2130968818, 2130969784, 2130969842
	};

	public static final int[] STYLEABLE_76 = new int[] {
			16843277, 2130969019, 2130969020, 2130969021, 2130969022, 2130969585, 2130969679, 2130970149,
			2130970150, 2130970151
	};

	public static final int[] STYLEABLE_77 = new int[] {
			16843191, 16843192, 16843193, 16843194, 2130969284, 2130969296, 2130969297, 2130969304,
			2130969305, 2130969309
	};

	public static final int[] STYLEABLE_78 = new int[] {
			16843237, 2130968786, 2130968820, 2130968822, 2130968823, 2130968824, 2130968825, 2130969700,
			2130969788, 2130969796, 2130969875, 2130969884, 2130969885
	};

	public static final int[] STYLEABLE_79 = new int[] {
			16843015, 2130968766, 2130968768, 2130968770, 2130968771, 2130968776, 2130968811, 2130968827,
			2130969108, 2130969115, 2130970101
	};

	public static final int[] STYLEABLE_80 = new int[] {
			2130969876, 2130969877
	};

	public static final int[] STYLEABLE_81 = new int[] {
			2130969052, 2130969054, 2130969055, 2130969057, 2130969320
	};

	/**
	 * 2130970101 is at position 1 here, at position 0 of the one-entry STYLEABLE_127, and at
	 * position 10, the last, of STYLEABLE_79. 2130968776, at position 0 here, is at position 5 in
	 * STYLEABLE_79.
	 */
	public static final int[] STYLEABLE_82 = new int[] {
			2130968776, 2130970101
	};

	/**
	 * This same pair of ids appears next to each other in other arrays, but at different offsets.
	 * In STYLEABLE_24 they are at positions 21 and 22, and in STYLEABLE_120 they are at 8 and 9.
	 */
	public static final int[] STYLEABLE_83 = new int[] {
			2130969788, 2130969796
	};

	public static final int[] STYLEABLE_84 = new int[] {
			2130970024, 2130970025, 2130970026, 2130970078, 2130970079, 2130970080
	};

	/**
	 * This array and STYLEABLE_86 differ only at position 0, which holds 16843958 here and
	 * 16842804 there. Positions 1 and 2 hold the same two ids in both.
	 */
	public static final int[] STYLEABLE_85 = new int[] {
			16843958, 16844159, 2130969398
	};

	public static final int[] STYLEABLE_86 = new int[] {
			16842804, 16844159, 2130969398
	};

	public static final int[] STYLEABLE_87 = new int[] {
			2130968862, 2130969313
	};

	public static final int[] STYLEABLE_88 = new int[] {
			2130969421, 2130969423, 2130969578, 2130969893, 2130970044
	};

	/**
	 * This array has six entries. STYLEABLE_90 contains its first five ids but not 16843232, and
	 * places two ids before them. For example, 16843230 is at position 3 here and at position 5 in
	 * STYLEABLE_90, which has 23 entries.
	 */
	public static final int[] STYLEABLE_89 = new int[] {
			16842766, 16842960, 16843156, 16843230, 16843231, 16843232
	};

	public static final int[] STYLEABLE_90 = new int[] {
			16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
			16843235, 16843236, 16843237, 16843375, 2130968593, 2130968613, 2130968615, 2130968674, 2130968968,
			2130969252, 2130969253, 2130969587, 2130969824, 2130970068
	};

	public static final int[] STYLEABLE_91 = new int[] {
			16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969664, 2130969886
	};

	public static final int[] STYLEABLE_92 = new int[] {
			2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521
	};

	public static final int[] STYLEABLE_93 = new int[] {
			2130968677, 2130968680, 2130969062, 2130969561, 2130969563, 2130969616, 2130969672, 2130969673,
			2130969674, 2130970087
	};

	public static final int[] STYLEABLE_94 = new int[] {
			2130969589, 2130969592
	};

	public static final int[] STYLEABLE_95 = new int[] {
			2130968684, 2130969005, 2130969322, 2130969522, 2130969562, 2130969828
	};

	public static final int[] STYLEABLE_96 = new int[] {
			2130969024, 2130969323
	};

	public static final int[] STYLEABLE_97 = new int[] {
			2130969952, 2130969953, 2130969954
	};

	public static final int[] STYLEABLE_98 = new int[] {
			16843093, 16843097, 16843173, 2130969446, 2130969788
	};

	public static final int[] STYLEABLE_99 = new int[] {
			2130968712, 2130969084, 2130969282, 2130969283, 2130969288, 2130969289, 2130969293, 2130969294,
			2130969295, 2130969307, 2130969308, 2130969309, 2130969318, 2130969506
	};

	public static final int[] STYLEABLE_100 = new int[] {
			2130969224, 2130969291, 2130969508, 2130969600, 2130969606
	};

	/**
	 * This array has 35 entries at positions 0 to 34. Like STYLEABLE_2, it opens with 16842931, so
	 * position 0 agrees between them even though their lengths differ.
	 */
	public static final int[] STYLEABLE_101 = new int[] {
			16842931, 16842964, 16842973, 16843039, 2130968744, 2130969054, 2130969055, 2130969073,
			2130969084, 2130969224, 2130969283, 2130969285, 2130969287, 2130969288, 2130969289, 2130969290,
			2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302,
			2130969306, 2130969309, 2130969310, 2130969506, 2130969788, 2130969796, 2130969887, 2130969888,
			2130969889, 2130969890, 2130970069
	};

	public static final int[] STYLEABLE_102 = new int[] {
			2130968859, 2130969951
	};

	public static final int[] STYLEABLE_103 = new int[] {
			2130968691, 2130969059, 2130969060, 2130969061, 2130969397, 2130969495, 2130969502, 2130969567,
			2130969583, 2130969594, 2130969701, 2130969857, 2130969858, 2130969859, 2130969860, 2130969861,
			2130970070, 2130970071, 2130970072
	};

	public static final int[] STYLEABLE_104 = new int[] {
			16843126, 16843465, 2130969597
	};

	public static final int[] STYLEABLE_105 = new int[] {
			2130969872
	};

	public static final int[] STYLEABLE_106 = new int[] {
			16842972, 16843551, 2130969364, 2130969562, 2130970114
	};

	public static final int[] STYLEABLE_107 = new int[] {
			2130969478
	};

	public static final int[] STYLEABLE_108 = new int[] {
			2130969513, 2130970104
	};

	public static final int[] STYLEABLE_109 = new int[] {
			2130969599, 2130969605
	};

	public static final int[] STYLEABLE_110 = new int[] {
			16842948, 16842987, 16842993, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152,
			2130969324, 2130969699, 2130969848, 2130969863
	};

	public static final int[] STYLEABLE_111 = new int[] {
			2130969276
	};

	public static final int[] STYLEABLE_112 = new int[] {
			2130968732
	};

	public static final int[] STYLEABLE_113 = new int[] {
			16842804, 16843087, 16843088, 2130969026, 2130969028, 2130969084, 2130969206, 2130969232,
			2130969578, 2130969884, 2130969885, 2130970042
	};

	public static final int[] STYLEABLE_114 = new int[] {
			16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968678, 2130968679,
			2130968694, 2130968864, 2130968957, 2130969027, 2130969216, 2130969224, 2130969232, 2130969254,
			2130969321, 2130969675, 2130969676, 2130969765, 2130969766, 2130969767, 2130969891, 2130969900,
			2130970100, 2130970115
	};

	public static final int[] STYLEABLE_115 = new int[] {
			2130968987, 2130968988, 2130968989, 2130968990, 2130968991, 2130968993, 2130968994, 2130968995,
			2130968996, 2130968997
	};

	public static final int[] STYLEABLE_116 = new int[] {
			2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130969788,
			2130969796, 2130969884, 2130969885
	};

	public static final int[] STYLEABLE_117 = new int[] {
			16843039, 16843040, 16843840, 2130968712, 2130968727, 2130968986, 2130969788, 2130969796
	};

	public static final int[] STYLEABLE_118 = new int[] {
			16842766, 16842788, 16843078, 16843486, 16843487, 2130969219, 2130969220, 2130969316, 2130969317,
			2130969514, 2130970022, 2130970023, 2130970027, 2130970028, 2130970029, 2130970033, 2130970034,
			2130970035, 2130970039, 2130970074, 2130970075, 2130970076, 2130970081
	};

	public static final int[] STYLEABLE_119 = new int[] {
			2130969845, 2130969846, 2130969847
	};

	public static final int[] STYLEABLE_120 = new int[] {
			16843039, 2130968614, 2130968681, 2130968709, 2130968712, 2130968713, 2130969084, 2130969496,
			2130969788, 2130969796
	};

	public static final int[] STYLEABLE_121 = new int[] {
			16842930, 16843126, 16843131, 16843362, 2130969636
	};

	public static final int[] STYLEABLE_122 = new int[] {
			16842960, 2130968965
	};

	public static final int[] STYLEABLE_123 = new int[] {
			16843036, 16843156, 16843157, 16843158, 16843532, 16843533
	};

	public static final int[] STYLEABLE_124 = new int[] {
			16843161
	};

	public static final int[] STYLEABLE_125 = new int[] {
			2130969029
	};

	public static final int[] STYLEABLE_126 = new int[] {
			16843044, 16843045, 16843074, 2130969830, 2130969856, 2130969907, 2130969908, 2130969912,
			2130970030, 2130970031, 2130970032, 2130970073, 2130970083, 2130970084
	};

	public static final int[] STYLEABLE_127 = new int[] {
			2130970101
	};

	public static final int[] STYLEABLE_128 = new int[] {
			16842754, 16842994, 16843087
	};

	/**
	 * This array has 27 entries at positions 0 to 26. The ids rise with gaps, for example from
	 * 2130969915 to 2130969917, so an id cannot be derived by adding a position to a base.
	 * Position 1 holds 2130969917, not 2130969916.
	 */
	public static final int[] STYLEABLE_129 = new int[] {
			2130969915, 2130969917, 2130969919, 2130969920, 2130969921, 2130969922, 2130969923, 2130969924,
			2130969925, 2130969926, 2130969927, 2130969928, 2130969931, 2130969932, 2130969933, 2130969934,
			2130969935, 2130969936, 2130969937, 2130969938, 2130969939, 2130969940, 2130969944, 2130969945,
			2130969947, 2130969949, 2130969950
	};

	public static final int[] STYLEABLE_130 = new int[] {
			16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
			16843108, 16843692, 16844165, 2130969194, 2130969203, 2130969955, 2130970010
	};

	public static final int[] STYLEABLE_131 = new int[] {
			2130970005
	};

	/**
	 * This array has 72 entries at positions 0 to 71, the full range of the constants. It opens
	 * with seven smaller ids, from 16842766 to 16843098, and then continues ascending from
	 * 2130968749. Its last entry, at position 71, is 2130969899.
	 */
	public static final int[] STYLEABLE_132 = new int[] {
			16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968749, 2130968750,
			2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758,
			2130968759, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969003, 2130969095,
			2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969109,
			2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969116, 2130969117, 2130969122,
			2130969226, 2130969227, 2130969228, 2130969229, 2130969236, 2130969237, 2130969238, 2130969239,
			2130969611, 2130969612, 2130969613, 2130969614, 2130969615, 2130969629, 2130969630, 2130969631,
			2130969649, 2130969650, 2130969651, 2130969788, 2130969796, 2130969865, 2130969866, 2130969867,
			2130969868, 2130969869, 2130969870, 2130969871, 2130969897, 2130969898, 2130969899
	};

	public static final int[] STYLEABLE_133 = new int[] {
			16842804, 2130969103, 2130969104
	};

	/**
	 * This array has 30 entries. The six consecutive ids 2130968969 to 2130968974 sit at positions
	 * 5 to 10 here and at positions 3 to 8 in STYLEABLE_1. A position taken from one of these
	 * arrays is therefore off by two in the other.
	 */
	public static final int[] STYLEABLE_134 = new int[] {
			16842927, 16843072, 2130968767, 2130968888, 2130968889, 2130968969, 2130968970, 2130968971,
			2130968972, 2130968973, 2130968974, 2130969420, 2130969422, 2130969497, 2130969506, 2130969576,
			2130969577, 2130969636, 2130969892, 2130969894, 2130969895, 2130970043, 2130970047, 2130970048,
			2130970049, 2130970050, 2130970051, 2130970052, 2130970054, 2130970055
	};

	public static final int[] STYLEABLE_135 = new int[] {
			16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968712
	};

	public static final int[] STYLEABLE_136 = new int[] {
			16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
			16843770, 16843840, 2130970085
	};

	public static final int[] STYLEABLE_137 = new int[] {
			16842960, 2130968700, 2130968961, 2130968962, 2130969078, 2130969323, 2130969559, 2130969616,
			2130969864, 2130970086, 2130970088
	};

	public static final int[] STYLEABLE_138 = new int[] {
			2130968965, 2130969690, 2130969691, 2130969692, 2130969693
	};

	public static final int[] STYLEABLE_139 = new int[] {
			16842752, 16842970, 2130969601, 2130969604, 2130970020
	};

	public static final int[] STYLEABLE_140 = new int[] {
			16842964, 2130968712, 2130968713
	};

	/**
	 * Its single id, 16842948, is also at position 0 of STYLEABLE_38, STYLEABLE_39, STYLEABLE_41
	 * and STYLEABLE_66.
	 */
	public static final int[] STYLEABLE_141 = new int[] {
			16842948
	};

	/**
	 * This is the last array, with three entries at positions 0 to 2. Its first id, 16842960, also
	 * opens STYLEABLE_9, STYLEABLE_122 and STYLEABLE_137.
	 */
	public static final int[] STYLEABLE_142 = new int[] {
			16842960, 16842994, 16842995
	};
}
