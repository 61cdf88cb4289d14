/*
 * Tests the certificate program against a fresh SQLite register built from stubs/registru.sql and
 * a copy of adeverinta.docx, both placed in a temporary folder before each test. One test runs
 * Main end to end and reads the filled document back with Apache POI. The others check argument
 * parsing, the unknown-employee error, and the rules of Dictionary, FieldElement,
 * WordDocumentReplacer, FileUtils and Utils one at a time.
 */
package ro.milatra.adevVech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ro.milatra.adevVech.argsParser.MainArgsParser;
import ro.milatra.adevVech.commons.Constants;
import ro.milatra.adevVech.commons.Dictionary;
import ro.milatra.adevVech.commons.FieldElement;
import ro.milatra.adevVech.commons.FileUtils;
import ro.milatra.adevVech.commons.Utils;
import ro.milatra.adevVech.commons.WordDocumentReplacer;
import ro.milatra.adevVech.controllers.AdevVechRepository;
import ro.milatra.adevVech.controllers.DatabaseConnector;
import ro.milatra.adevVech.exceptions.AdevException;
import ro.milatra.adevVech.model.Mutatii;

public class MainTest {

	/**
	 * CNP and CIF for which the full run in fillsTheCertificate passes with the data from
	 * stubs/registru.sql.
	 */
	private static final String CNP = "1850312120011";
	private static final String CIF = "RO123456";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String db;
	private String docx;

	@Before
	public void setUp() throws Exception {
		db = new File(folder.getRoot(), "registru.db").getPath();
		String sql = new String(Files.readAllBytes(Paths.get("stubs/registru.sql")), StandardCharsets.UTF_8);
		// executeUpdate runs one statement at a time. The script is therefore split at each ';'
		// after lines starting with "--" are removed, so a semicolon inside a literal would cut a
		// statement apart. Blank pieces, such as the one after the last ';', are skipped.
		try (Connection connection = DriverManager.getConnection("jdbc:sqlite:" + db);
				Statement statement = connection.createStatement()) {
			for (String command : sql.replaceAll("(?m)^--.*$", "").split(";")) {
				if (!command.trim().isEmpty()) {
					statement.executeUpdate(command);
				}
			}
		}
		docx = new File(folder.getRoot(), "adeverinta.docx").getPath();
		// The test reads the filled result from this same path, so the project's template is never
		// written to.
		Files.copy(Paths.get("adeverinta.docx"), Paths.get(docx));
	}

	@Test
	public void fillsTheCertificate() throws Exception {
		Main.main(new String[] { db, CNP, CIF, docx });

		try (XWPFDocument document = new XWPFDocument(new FileInputStream(docx))) {
			String text = new XWPFWordExtractor(document).getText();
			assertTrue(text, text.contains("Exemplu Constructii SRL") && text.contains("Ionescu Vasile"));
			assertTrue(text, text.contains(CNP) && text.contains("Pop Maria") && text.contains("judetul Cluj"));
			assertTrue(text, text.contains("contract individual de munca") && text.contains("durata nedeterminata"));
			assertTrue(text, text.contains("de la 02/03/2015"));
			// No "{" left means every placeholder was replaced.
			assertFalse(text, text.contains("{"));

			// Index 1 is the changes table that WordExtractor fills. It has two rows, oldest
			// first, matching the repository's ORDER BY DATA, and cells 1 to 3 follow the key
			// order mutatia, data, salar.
			XWPFTable mutatii = document.getTables().get(1);
			assertEquals(2, mutatii.getNumberOfRows());
			assertEquals("angajare", mutatii.getRow(0).getCell(1).getText());
			assertEquals("02/03/2015", mutatii.getRow(0).getCell(2).getText());
			assertEquals("majorare salariu", mutatii.getRow(1).getCell(1).getText());
			assertEquals("2100", mutatii.getRow(1).getCell(3).getText());
		}
	}

	@Test
	public void refusesBadArguments() {
		// Too few arguments, the document given as the database, and a missing database file must
		// each be refused.
		assertThrows(AdevException.class, () -> new MainArgsParser(new String[] { db, CNP, CIF }));
		assertThrows(AdevException.class, () -> new MainArgsParser(new String[] { docx, CNP, CIF, docx }));
		assertThrows(AdevException.class,
				() -> new MainArgsParser(new String[] { db + ".lipsa.db", CNP, CIF, docx }));
	}

	@Test
	public void refusesAnUnknownEmployee() throws Exception {
		DatabaseConnector database = new DatabaseConnector(db);
		// "999" matches no employee, and the message must name the CNP that was searched.
		AdevException e = assertThrows(AdevException.class, () -> new AdevVechRepository(CIF, "999", database));
		assertTrue(e.getMessage().contains("999"));
	}

	@Test
	public void dictionaryAndFieldRules() throws Exception {
		Dictionary<String, FieldElement<?>> dictionary = new Dictionary<>();
		dictionary.putRule("NUME", new FieldElement<>("Ion", 6, 0));
		// Width 6 pads the key inside braces, and getValue finds the element from a text that
		// contains the bare key.
		assertTrue(dictionary.containsKey("{NUME  }"));
		assertEquals("Ion", dictionary.getValue("Nume: NUME").getValue());
		// An empty key and an eight-character key with width 6 are both expected to be rejected.
		assertThrows(Exception.class, () -> dictionary.putRule("", new FieldElement<>("Ion", 6, 0)));
		assertThrows(Exception.class, () -> dictionary.putRule("DENUMIRE", new FieldElement<>("Ion", 6, 0)));

		// Values are left-aligned and padded to the width; a Long value is expected to be
		// rejected.
		assertEquals("42   ", new FieldElement<>(42, 5, 0).toString());
		assertThrows(Exception.class, () -> new FieldElement<>(42L, 5, 0));
	}

	@Test
	public void documentRules() throws Exception {
		try (XWPFDocument document = new XWPFDocument()) {
			for (String text : new String[] { "ramane", "de sters", "ramane" }) {
				document.createParagraph().createRun().setText(text);
			}
			document.createTable().getRow(0).getCell(0).setText("{MUTATII.NRCT}");
			WordDocumentReplacer replacer = new WordDocumentReplacer(document);

			// Removes the paragraph "de sters", leaving two of the three.
			replacer.removeTextFromParagraphs("sters");
			assertEquals(2, document.getParagraphs().size());

			// Index 0 is the only table here; its placeholder row is filled from the single
			// Mutatii.
			replacer.replaceTableRows(Arrays.asList(Constants.MUTATII_NRCT, Constants.MUTATII_MUTATIA,
					Constants.MUTATII_DATA, Constants.MUTATII_SALAR),
					Arrays.asList(new Mutatii("7", "angajare", "02/03/2015", "2000")), 0);
			assertEquals("7", document.getTables().get(0).getRow(0).getCell(0).getText());
		}
	}

	@Test
	public void fileAndListRules() {
		// The dot in the folder name must not be taken for an extension.
		assertEquals("fisier", FileUtils.filename(new File("/tmp/a.b/fisier").getPath()));

		List<String> list = new ArrayList<>(Arrays.asList("x", "y", "a"));
		Utils.sortListByAnotherList(list, Arrays.asList("a"));
		// An order list holding only "a" leaves the list as it was.
		assertEquals(Arrays.asList("x", "y", "a"), list);
	}

}
