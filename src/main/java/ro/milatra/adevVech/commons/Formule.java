/*
 * Loads a semicolon-separated rule file into a Dictionary of String-valued FieldElement entries.
 * The constructor reads every line into memory, then parses them. A line with exactly four fields
 * becomes a rule keyed by field 0, with field 2 as its value and field 3 as its length and
 * decimals. Other lines are skipped, and a line whose rule fails prints a stack trace while
 * parsing goes on.
 */
package ro.milatra.adevVech.commons;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class Formule {

	private String filePath;
	private List<String> fileContent;

	private Dictionary<String, FieldElement<?>> fields = new Dictionary<>();

	public Formule(String filePath) throws IOException {
		this.filePath = filePath;
		openDocument();
		parseFormule();
	}

	private void openDocument() throws IOException {
		BufferedReader br = new BufferedReader(new FileReader(filePath));
		fileContent = new ArrayList<>();
		String line = "";

		while ((line = br.readLine()) != null) {
			// The kept line separator ends up in field 3 and is removed when that field is
			// filtered.
			fileContent.add(new StringBuilder(line).append(System.lineSeparator()).toString());
		}

		br.close();
	}

	private void iterateFormule(List<String> lines, Consumer<String> consumer) {
		for (String line : lines) {
			consumer.accept(line);
		}

	}

	private void parseFormule() { // inserez in dictionar cheie => camp

		iterateFormule(fileContent, (line) -> {

			if (!validateLine(line)) {
				try {
					throw new Exception(new StringBuilder("Invalid line at: ").append(fileContent.indexOf(line)).toString());
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {

				if (line.split(";").length == 4) {
					try {
						// putRule throws when the key is empty or longer than the field length.
						fields.putRule(line.split(";")[0], createFieldElement(line));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			}

		});

	}

	private boolean validateLine(String line) {

		return true;
	}

	public Dictionary<String, FieldElement<?>> getDictionary() {
		return fields;
	}

	private FieldElement<String> createFieldElement(String line) throws Exception {
		String[] attrs = line.split(";");

		String value = attrs[2];
		// Example: "N 30.2" plus separator filters to "30.2", giving length 30 and 2 decimals.
		// "30" gives 30 and 0. With no digits, parseInt throws and the line is skipped.
		String lengthDecimals = attrs[3].replaceAll("[^0-9.]", "");
		int length = lengthDecimals.split("\\.").length != 0 ? Integer.parseInt(lengthDecimals.split("\\.")[0])
				: Integer.parseInt(lengthDecimals);
		int decimals = lengthDecimals.split("\\.").length > 1 ? Integer.parseInt(lengthDecimals.split("\\.")[1]) : 0;

		return new FieldElement<String>(value, length, decimals);

	}

}
