/*
 * Command-line entry point that turns database records into an output file. With no arguments it
 * prints the banner and usage and exits. Otherwise MainArgsParser checks the four arguments, and
 * the database is opened by absolute path. AdevVechRepository then loads data for the given CIF
 * and CNP, and its change records, dictionary and keys go to WordExtractor.
 */
package ro.milatra.adevVech;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import ro.milatra.adevVech.argsParser.MainArgsParser;
import ro.milatra.adevVech.commons.Constants;
import ro.milatra.adevVech.commons.Dictionary;
import ro.milatra.adevVech.commons.FieldElement;
import ro.milatra.adevVech.commons.ReproducibleElement;
import ro.milatra.adevVech.controllers.AdevVechRepository;
import ro.milatra.adevVech.controllers.DatabaseConnector;
import ro.milatra.adevVech.controllers.WordExtractor;
import ro.milatra.adevVech.exceptions.AdevException;
import ro.milatra.adevVech.model.Mutatii;

public class Main {

	public static void main(String[] args) {

		try {

			if (args.length == 0) {
				System.out.println(new StringBuilder(Constants.PROGRAM_NAME).append(".jar v").append(Constants.VERSION));
				System.out.println(Constants.HELP);
				// Exits before parsing, because MainArgsParser would reject an empty argument
				// list.
				System.exit(0);
			}

			MainArgsParser mainArgsParser = new MainArgsParser(args);

			DatabaseConnector database = new DatabaseConnector(new File(mainArgsParser.getDbPath()).getAbsolutePath());
			String cnp = mainArgsParser.getCnp();
			String cif = mainArgsParser.getCif();
			String outFilePath = mainArgsParser.getOutputFile();

			// The repository takes the CIF before the CNP, the reverse of their command-line
			// order.
			AdevVechRepository adevVechRepository = new AdevVechRepository(cif, cnp, database);

			// The records are copied one by one because a List of Mutatii cannot be passed where a
			// List of ReproducibleElement is expected.
			List<ReproducibleElement> mutatii = new ArrayList<ReproducibleElement>();
			for (Mutatii mutatie : adevVechRepository.getMutatii()) {
				mutatii.add(mutatie);
			}

			Dictionary<String, FieldElement<?>> dictionary = adevVechRepository.getReplaceableElements();
			List<String> mutatiiKeys = adevVechRepository.getMutatiiKeys();

			// The instance is not kept, so its construction is the whole output step.
			new WordExtractor(new File(outFilePath).getAbsolutePath(), outFilePath, dictionary, mutatiiKeys,
					mutatii);
			System.out.println("Terminat!");

		} catch (AdevException e) {
			e.printStackTrace();
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

}
