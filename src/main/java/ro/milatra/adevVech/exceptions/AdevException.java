package ro.milatra.adevVech.exceptions;

/**
 * Eroarea programului: mesajul ei este afisat utilizatorului.
 */
public class AdevException extends Exception {

	private static final long serialVersionUID = 1L;

	public AdevException(String message) {
		super(message);
	}

}
