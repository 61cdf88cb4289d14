/*
 * Checks and stores the four positional command-line arguments. The constructor runs the checks at
 * once and throws AdevException on the first failure, so a constructed instance holds all four
 * values. Only the database path is checked; the CNP, CIF and output path are stored as given.
 */
package ro.milatra.adevVech.argsParser;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ro.milatra.adevVech.commons.FileUtils;
import ro.milatra.adevVech.exceptions.AdevException;

// aici salvez ce mi a venit din linia de comanda
public class MainArgsParser {

	private List<String> args = new ArrayList<>();

	private String dbPath = "";
	private String cnp = "";
	private String cif = "";
	private String outputFile = "";

	public MainArgsParser(String[] args) throws AdevException {
		this.args = Arrays.asList(args);
		parseArgs();
	}

	// validez argumentele
	private boolean validateArgs() throws AdevException {

		// Order is database, CNP, CIF, output file.
		if (args.size() != 4) {
			throw new AdevException("Eroare in linia de comanda!");
		}

		// The comparison ignores case, so "date.DB" passes, while a path with no dot has extension
		// "" and fails.
		if (!FileUtils.extension(args.get(0)).toLowerCase().equals("db")) {
			throw new AdevException(new StringBuilder("Nu este sqlite fisier '").append(args.get(0)).append("'").toString());
		}

		if (!new File(args.get(0)).exists()) {
			throw new AdevException(new StringBuilder("Nu exista: '").append(args.get(0)).append("'").toString());
		}

		return true;
	}

	// parsez argumentele
	private void parseArgs() throws AdevException {

		// validateArgs either returns true or throws, so this branch always runs when reached.
		if (validateArgs()) {
			dbPath = args.get(0);
			cnp = args.get(1);
			cif = args.get(2);
			outputFile = args.get(3);
		}

	}

	// getters
	public String getDbPath() {
		return dbPath;
	}

	public String getCnp() {
		return cnp;
	}

	public String getCif() {
		return cif;
	}

	public String getOutputFile() {
		return outputFile;
	}

}
