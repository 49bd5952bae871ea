/*
 * Empty final class that implements ServiceOptions, with no fields or methods.
 */
package authapi;

import gmsapi.ServiceOptions;

public final class AuthPlaceholder implements ServiceOptions {}
