/*
 * Encodes text as an Aztec barcode with ZXing's encoder and scales the module grid into a
 * BitMatrix at least as large as requested. The Writer encode methods take the charset,
 * error-correction percentage and layer count from optional hints, then call encodeAztec.
 * encodeAztec encodes the bytes and hands the resulting code to scaleToBitMatrix.
 */
package aztec;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.aztec.encoder.AztecCode;
import com.google.zxing.aztec.encoder.Encoder;
import com.google.zxing.common.BitMatrix;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class AztecWriter implements Writer {

  /**
   * Rejects every format except AZTEC before encoding. getBytes converts the text using the given
   * charset and replaces characters that charset cannot map.
   */
  public static BitMatrix encodeAztec(String contents,
                                      BarcodeFormat format,
                                      int width,
                                      int height,
                                      Charset charset,
                                      int eccPercent,
                                      int layers) {
    if (format != BarcodeFormat.AZTEC) {
      throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
    }

    AztecCode aztec = Encoder.encode(contents.getBytes(charset), eccPercent, layers);
    return scaleToBitMatrix(aztec, width, height);
  }

  /**
   * Example: a 15x15 code requested at 100x80 gives a 100x80 output with scale min(6, 5) = 5, a
   * 75x75 image, left padding 12 and top padding 2. A request smaller than the code, such as
   * 10x10, is raised to 15x15 with scale 1.
   */
  public static BitMatrix scaleToBitMatrix(AztecCode aztec, int width, int height) {
    BitMatrix matrix = aztec.getMatrix();
    if (matrix == null) {
      throw new IllegalStateException();
    }
    int originalWidth = matrix.getWidth();
    int originalHeight = matrix.getHeight();
    int outputWidth = Math.max(width, originalWidth);
    int outputHeight = Math.max(height, originalHeight);
    // Integer division yields the largest whole factor that fits both dimensions; it is at least 1
    // because the output is never smaller than the code.
    int scale = Math.min(outputWidth / originalWidth, outputHeight / originalHeight);
    int scaledWidth = originalWidth * scale;
    int scaledHeight = originalHeight * scale;
    // Leftover space is split evenly; with an odd remainder, the extra pixel goes to the right or
    // bottom edge.
    int leftPadding = (outputWidth - scaledWidth) / 2;
    int topPadding = (outputHeight - scaledHeight) / 2;
    BitMatrix output = new BitMatrix(outputWidth, outputHeight);

    // Each module of the code becomes a scale x scale block, centred in the output.
    for (int originalY = 0, outputY = topPadding; originalY < originalHeight; originalY++, outputY += scale) {
      for (int originalX = 0, outputX = leftPadding; originalX < originalWidth; originalX++, outputX += scale) {
        if (matrix.get(originalX, originalY)) {
          output.setRegion(outputX, outputY, scale, scale);
        }
      }
    }

    return output;
  }

  @Override
  public BitMatrix encode(String contents,
                          BarcodeFormat format,
                          int width,
                          int height) {
    return encode(contents, format, width, height, null);
  }

  /**
   * Hint values are read through toString, so CHARACTER_SET accepts either a Charset or its name.
   * Numeric hints may be Integers or digit strings, and a non-numeric value makes parseInt throw
   * NumberFormatException.
   */
  @Override
  public BitMatrix encode(String contents,
                          BarcodeFormat format,
                          int width,
                          int height,
                          Map<EncodeHintType,?> hints) {
    // Defaults, each of which can be overridden through the hints.
    Charset charset = StandardCharsets.ISO_8859_1;
    int eccPercent = 33;
    int layers = 0;
    if (hints != null) {
      if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
        charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
      }
      if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
        eccPercent = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
      }
      if (hints.containsKey(EncodeHintType.AZTEC_LAYERS)) {
        layers = Integer.parseInt(hints.get(EncodeHintType.AZTEC_LAYERS).toString());
      }
    }
    return encodeAztec(contents, format, width, height, charset, eccPercent, layers);
  }

}
