package ro.milatra.adevVech.commons;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A value with a print width and a decimal count. The type is derived from the runtime class of
 * the value.
 */
public class FieldElement<T> {

	private T value;

	private int length = 0;
	private int decimals = 0;

	private VariableType type;
	private String dateFormatPattern;

	/***
	 * 
	 * @param value
	 *            valoarea pentru care se face parsarea indica valoare
	 * @param length
	 *            lungimea maxima a field-ului pentru care s-a stabilit
	 *            dictionarul
	 * @param decimals
	 *            numarul de decimale (anc)
	 * @throws Exception
	 */
	public FieldElement(T value, int length, int decimals) throws Exception {
		initialize(value, length, decimals);
	}

	/***
	 * 
	 * @param value
	 *            valoarea pentru care se face parsarea indica valoare
	 * @param length
	 *            lungimea maxima a field-ului pentru care s-a stabilit
	 *            dictionarul
	 * @param decimals
	 *            numarul de decimale (anc)
	 * @param dateFormatPattern
	 *            patternul cu care se parseaza valoarea datei
	 * @throws Exception
	 */
	@SuppressWarnings("javadoc")
	public FieldElement(T value, int length, int decimals, String dateFormatPattern) throws Exception {
		// Only this constructor sets the date pattern. toString of a DATE element needs it, and
		// the other constructor leaves it null.
		initialize(value, length, decimals);
		this.dateFormatPattern = dateFormatPattern;
	}

	private void initialize(T value, int length, int decimals) throws Exception {

		this.value = value;
		this.length = length;
		this.decimals = decimals;

		// Only String, Boolean, Integer, Double, Float and Date are accepted. Anything else,
		// including null, throws, so value is never null afterwards.
		if (value instanceof String) {
			this.type = VariableType.CHARACTER;
		} else if (value instanceof Boolean) {
			this.type = VariableType.LOGICAL;
		} else if (value instanceof Integer) {
			this.type = VariableType.NUMERIC;
		} else if (value instanceof Double) {
			this.type = VariableType.REAL;
		} else if (value instanceof Float) {
			this.type = VariableType.REAL;
		} else if (value instanceof Date) {
			this.type = VariableType.DATE;
		} else {
			throw new Exception("Invalid type..");
		}

	}

	public T getValue() {
		return this.value;
	}

	/***
	 * Obtine tipul valorii
	 * 
	 * @return tipul valorii
	 */
	public VariableType getType() {
		return this.type;
	}

	/**
	 * Ofera tipul variabilei conform clasei Java ce gestioneaza valoarea
	 * 
	 * @return String cu cheia tipului
	 */
	public String getJavaType() {
		String javaType = "";

		// The result is a String.format conversion letter. DATE maps to "s" because toString turns
		// dates into text first.
		switch (this.type) {
		case NUMERIC:
			javaType = "d";
			break;
		case REAL:
			javaType = "f";
			break;
		case CHARACTER:
			javaType = "s";
			break;
		case LOGICAL:
			javaType = "b";
			break;
		case DATE:
			javaType = "s";
			break;
		default:
			javaType = "";
			break;
		}

		return javaType;
	}

	/***
	 * Obtine lungimea string value element.
	 * 
	 * @return lungimea string-ului care este inlocuit in document
	 */
	public int getLength() {
		return this.length;
	}

	public int getDecimals() {
		return this.decimals;
	}

	/**
	 * Compares length, decimals and value only; type and date pattern are ignored. value is never
	 * null, so the call below does not meet null.
	 */
	@Override
	public boolean equals(Object obj) {

		if (obj instanceof FieldElement<?>) {
			FieldElement<?> newElement = (FieldElement<?>) obj;

			if (newElement.length != length) {
				return false;
			} else if (newElement.getDecimals() != decimals) {
				return false;
			} else if (!newElement.getValue().equals(value)) {
				return false;
			}

			return true;
		}

		return false;

	}

	@Override
	public String toString() {

		// The output is left-justified and padded to length, e.g. 42 with length 5 gives "42   ".
		// Longer values are not cut, and decimals are not applied.
		return getType() == VariableType.DATE
				? String.format(new StringBuilder("%-").append(length).append("s").toString(),
						new SimpleDateFormat(dateFormatPattern).format(value))
				: String.format(new StringBuilder("%-").append(length).append("s").toString(), String.valueOf(value));

	}

}
