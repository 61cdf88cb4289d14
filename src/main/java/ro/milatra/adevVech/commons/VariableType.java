/*
 * Lists five value kinds: numeric, real, character, logical and date.
 */
package ro.milatra.adevVech.commons;

public enum VariableType {
	NUMERIC, REAL, CHARACTER, LOGICAL, DATE
}
