package ro.milatra.adevVech.commons;

/**
 * <h1>Interfata Element reproductibil in document.</h1>
 *
 */

public interface ReproducibleElement {

	/***
	 * Obtine valorile atributelor din clasa elementului reproductibil
	 * 
	 * @return obiectele cu atributele
	 */
	public FieldElement<?>[] getDatas();

}
