/*
 * Fills a Word template through Apache POI. The document is opened from a path or taken as given,
 * and placeholders in body paragraphs and table rows are replaced from a Dictionary of values.
 * Paragraphs holding some text can be deleted, and writeAndClose saves the result to a new path
 * and closes the document. Every edit acts on the one XWPFDocument held in the field, so edits
 * must come before writeAndClose. replaceParagraph is the shared step: it joins a placeholder
 * split over several runs into one run before substituting it.
 */
package ro.milatra.adevVech.commons;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import org.apache.poi.POIXMLException;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableCell;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;
import org.apache.xmlbeans.XmlException;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRow;

import ro.milatra.adevVech.exceptions.AdevException;

public class WordDocumentReplacer {
	/**
	 * The one document every method edits; it is set by either constructor and closed by
	 * writeAndClose.
	 */
	private XWPFDocument document;
	
	public WordDocumentReplacer (String templatePath) throws IOException, InvalidFormatException {
		this.document = openDocument(templatePath);
	}
	
	public WordDocumentReplacer(XWPFDocument document) {
		this.document = document;
	}
	
	private XWPFDocument openDocument(String filePath) throws IOException, InvalidFormatException {
		InputStream fis = new FileInputStream(filePath);
		return new XWPFDocument(OPCPackage.open(fis));
	}
	
	/**
	 * Writes the current state to resultFilePath, then closes the document, so no edit may follow
	 * this call.
	 */
	public void writeAndClose(String resultFilePath) throws IOException {
		try (FileOutputStream out = new FileOutputStream(resultFilePath)) {
			this.document.write(out);
		}
		this.document.close();
	}
	
	/**
	 * Visits only the top-level body paragraphs; paragraphs inside table cells are not reached, so
	 * replaceParagraphs leaves tables to replaceTableRows.
	 */
	private void iterateParagraphs(XWPFDocument doc, Consumer<XWPFParagraph> consumer) {
		for(XWPFParagraph p: doc.getParagraphs()) {
			consumer.accept(p);
		}
	}
	
	/**
	 * Checks body paragraphs first, then each paragraph of every cell in every top-level table,
	 * and returns true at the first one the function accepts.
	 */
	private static Boolean hasParagraphs(XWPFDocument doc, Function<XWPFParagraph, Boolean> function) {
		for(XWPFParagraph p: doc.getParagraphs()) {
			if(function.apply(p)) {
				return true;
			}
		}
		for(XWPFTable tbl: doc.getTables()) {
		   for(XWPFTableRow row: tbl.getRows()) {
		      for(XWPFTableCell cell: row.getTableCells()) {
		         for(XWPFParagraph p: cell.getParagraphs()) {
		        		if(function.apply(p)) {
						return true;
					}
		         }
		      }
		   }
		}
		return false;
	}
	
	public static Boolean hasText(XWPFDocument doc, String findText) {
		return hasParagraphs(doc, p->p.getText().contains(findText));
	}
	
	public void replaceParagraphs(Dictionary<String, FieldElement<?>> fieldsForReport) {
		iterateParagraphs(this.document, p->replaceParagraph(p, fieldsForReport));
	}
	
	public void removeTextFromParagraphs(String text) {
		// removeParagraph deletes from the document's list, so the walk goes over a copy of it.
		new ArrayList<>(this.document.getParagraphs()).forEach(p->removeParagraph(p, text));
	}
	/**
	 * Walks all body paragraphs from last to first, deleting each whose text contains text; going
	 * backwards keeps the indexes still to visit valid after a removal. The result is that of the
	 * last deletion made, or false when nothing matched.
	 */
	private boolean removeParagraph(XWPFParagraph paragraph, String text) {
		int pNumber = this.document.getParagraphs().size() - 1;
		boolean isDeleted = false;
		for (; pNumber >= 0; --pNumber) {
			XWPFParagraph p = this.document.getParagraphs().get(pNumber);
			if (p.getParagraphText().contains(text)) {
				isDeleted = deleteParagraph(p);
			} else {
				if (p.getParagraphText().contains(text)) {
					isDeleted = deleteParagraph(p);
				}
			}
		}
		return isDeleted;
	}
	/**
	 * Maps the paragraph to its position among the body elements and removes it there.
	 */
	private boolean deleteParagraph(XWPFParagraph paragraph) {
		XWPFDocument doc = paragraph.getDocument();
		int pPos = doc.getPosOfParagraph(paragraph);
		return doc.removeBodyElement(pPos);
	}
	
	
	/**
	 * For each element, a copy of row 0 is made, each placeholder fieldsForReport.get(j) in it is
	 * replaced with the element's j-th data value, and the copy is inserted at index i.
	 * fieldsForReport needs at least as many entries as each element has data values.
	 */
	public void replaceTableRows(List<String> fieldsForReport, List<ReproducibleElement> insertableElements,
			int selectedTable) throws Exception {
		try {
			if (this.document.getTables().size() <= selectedTable) {
				throw new AdevException("Lipseste tabel..");
			}

			XWPFTable tbl = this.document.getTableArray(selectedTable);

			// the first row is the template copied for every inserted element
			XWPFTableRow oldRow = tbl.getRow(0);
			for (int i = 0; i < insertableElements.size(); i++) {
				// Parsing the row's XML yields an independent copy, so replacing text in it leaves
				// the template row intact for the next element.
				CTRow ctrow = CTRow.Factory.parse(oldRow.getCtRow().newInputStream());
				XWPFTableRow newRow = new XWPFTableRow(ctrow, tbl);

				for (int j = 0; j < insertableElements.get(i).getDatas().length; j++) {
					// A one-entry map per field, so each pass replaces just that field's
					// placeholder in every cell of the copy.
					Dictionary<String, FieldElement<?>> map = new Dictionary<>();
					map.putRule(fieldsForReport.get(j), insertableElements.get(i).getDatas()[j]);
					for (XWPFTableCell cell : newRow.getTableCells()) {
						for (XWPFParagraph paragraph : cell.getParagraphs()) {
							replaceParagraph(paragraph, map);
						}
					}
				}
				tbl.addRow(newRow, i);
			}

			// Inserting at 0..n-1 pushes the template to the end: with two elements, [T] becomes
			// [N0, T] then [N0, N1, T], and removing the last row leaves [N0, N1]. The removed row
			// is the template when it was the table's only row; with no elements it removes the
			// template itself.
			tbl.removeRow(tbl.getRows().size() - 1);
		} catch (XmlException e) {
			throw new Exception("Eroare la structura..");
		}
	}
	
	/**
	 * Each key is tried in turn against the paragraph's current text, and the method stops as soon
	 * as no '{' is left in it.
	 */
	private void replaceParagraph(XWPFParagraph paragraph, Dictionary<String, FieldElement<?>> fieldsForReport)  throws POIXMLException {
		for (String key : fieldsForReport.getKeys()) {
			String text = paragraph.getText();
			if (!text.contains("{")) {
				return;
			}
			if (text.contains(key)) {
				List<XWPFRun> runs = paragraph.getRuns();
				for (int i = 0; i < runs.size(); i++) {
					XWPFRun run = runs.get(i);
					String runsText = run.getText(0);

					// A run holding '{' starts a placeholder, which may be split over several
					// runs.
					if (runsText != null && (runsText.contains("{")
							|| (runsText.contains("{") && runs.get(i + 1).getText(0).substring(0, 1).equals("{")))) {

						// merge the following runs until the placeholder is closed
						while (!runsText.contains("}") && i + 1 < runs.size()) {
							// Appends the next run's text and removes that run, so index i+1 then
							// points at the following one; for example runs "{na" and "me}" become
							// one run "{name}".
							XWPFRun nextRun = runs.get(i + 1);
							runsText += nextRun.getText(0);
							paragraph.removeRun(i + 1);
						}

						// A run that holds a different placeholder keeps its text; the trim drops
						// spaces at the ends of the run text.
						String replacedText = runsText.contains(key) ? runsText.replace(key, fieldsForReport.get(key).toString())
								: runsText;
						run.setText(replacedText.trim(), 0);
					}
				}
			}
		}
	}
}
