/*
 * Declares an empty public class with no fields or methods.
 */
package com.garlero.gama.Services;

public class Observer {
}
