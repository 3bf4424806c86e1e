/*
 * Declares an empty public class with no fields or methods.
 */
package me.telnero.catoapi.gui;

public class CatoId {
}
