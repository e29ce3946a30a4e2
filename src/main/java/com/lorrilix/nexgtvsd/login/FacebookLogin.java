/*
 * Declares an empty class with no fields or methods.
 */
package com.lorrilix.nexgtvsd.login;

public class FacebookLogin {
}
