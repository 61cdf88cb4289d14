/*
 * Fills a Word template entirely inside the constructor. The paragraph fields are replaced from
 * the dictionary, then the table at zero-based index 1 gets one row per element with the keys as
 * column order, and the result is written to resultFilePath.
 */
package ro.milatra.adevVech.controllers;

import java.util.List;

import ro.milatra.adevVech.commons.Dictionary;
import ro.milatra.adevVech.commons.FieldElement;
import ro.milatra.adevVech.commons.ReproducibleElement;
import ro.milatra.adevVech.commons.WordDocumentReplacer;
import ro.milatra.adevVech.exceptions.AdevException;

/**
 * Completeaza documentul Word: campurile din text si tabelul cu mutatii (tabelul 1).
 */
public class WordExtractor {

	public WordExtractor(String templatePath, String resultFilePath, Dictionary<String, FieldElement<?>> dictionary,
			List<String> keys, List<ReproducibleElement> elements) throws AdevException {
		try {
			WordDocumentReplacer replacer = new WordDocumentReplacer(templatePath);
			replacer.replaceParagraphs(dictionary);
			replacer.replaceTableRows(keys, elements, 1);
			replacer.writeAndClose(resultFilePath);
		} catch (AdevException e) {
			// An AdevException passes through unchanged; any other failure is reported with the
			// template path and the exception's class and message.
			throw e;
		} catch (Exception e) {
			throw new AdevException(new StringBuilder("Eroare la completarea documentului '").append(templatePath)
					.append("': ").append(e).toString());
		}
	}

}
