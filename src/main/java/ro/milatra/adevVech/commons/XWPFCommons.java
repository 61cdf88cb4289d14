/*
 * Static helpers over Apache POI Word documents: delete a paragraph, delete every body paragraph
 * holding a given text, and replace a placeholder in the runs of one paragraph or of every
 * top-level paragraph. Replacement works run by run, so a placeholder is matched only where a
 * single run holds it whole.
 */
package ro.milatra.adevVech.commons;

import java.util.List;

import org.apache.poi.xwpf.usermodel.BodyElementType;
import org.apache.poi.xwpf.usermodel.IBodyElement;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;

public class XWPFCommons {
	/**
	 * Finds the paragraph's position among the document's body elements and removes it there,
	 * returning what removeBodyElement reports.
	 */
	public static boolean deleteParagraph(XWPFParagraph p) {
		XWPFDocument doc = p.getDocument();
		int pPos = doc.getPosOfParagraph(p);
		return doc.removeBodyElement(pPos);
	}

	public static boolean deleteParagraphWhereContains(XWPFDocument xdoc, String text) {
		int pNumber = xdoc.getParagraphs().size() - 1;
		boolean isDeleted = false;
		// Goes from the last paragraph to the first so removals do not shift paragraphs yet to be
		// checked; the result is that of the last deletion, or false if none matched.
		for (; pNumber >= 0; --pNumber) {
			XWPFParagraph p = xdoc.getParagraphs().get(pNumber);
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

	public static boolean replaceParagraph(XWPFParagraph paragraph, String placeHolder, String replaceText) {
		boolean isReplaced = false;
		for (XWPFRun r : paragraph.getRuns()) {
			// The text is read at the run's text position and written back at position 0; only a
			// run whose own text holds the whole placeholder is changed.
			String text = r.getText(r.getTextPosition());
			if (text != null && text.contains(placeHolder)) {
				text = text.replace(placeHolder, replaceText);
				r.setText(text, 0);
				isReplaced = true;
			}
		}
		return isReplaced;
	}

	public static boolean replacePOI(XWPFDocument doc, String placeHolder, String replaceText) {
		return replaceAllBodyElements(doc.getBodyElements(), placeHolder, replaceText);
	}

	private static boolean replaceAllBodyElements(List<IBodyElement> bodyElements, String placeHolder,
			String replaceText) {
		boolean isReplaced = false;
		for (IBodyElement bodyElement : bodyElements) {
			// Only top-level paragraphs are handled, so tables and their cells are left as they
			// are; the OR keeps the result true once any paragraph was changed.
			if (bodyElement.getElementType().compareTo(BodyElementType.PARAGRAPH) == 0) {
				isReplaced |= replaceParagraph((XWPFParagraph) bodyElement, placeHolder, replaceText);
			}
		}
		return isReplaced;
	}

}
