/*
 * Loads from the register database everything needed to fill one certificate for an employee: the
 * employer found by CIF, the employee and contract found by CNP at that employer, and the
 * contract's changes. The constructor runs the three queries in that order, because each query
 * takes the ID read by the one before it. It turns every column into a text FieldElement stored
 * under its Constants key. The getters then expose the filled dictionary, the change rows and the
 * key order those rows follow.
 */
package ro.milatra.adevVech.controllers;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import ro.milatra.adevVech.commons.Constants;
import ro.milatra.adevVech.commons.Dictionary;
import ro.milatra.adevVech.commons.FieldElement;
import ro.milatra.adevVech.commons.Utils;
import ro.milatra.adevVech.exceptions.AdevException;
import ro.milatra.adevVech.model.Mutatii;

/**
 * Citeste din baza de date angajatorul (dupa CIF), salariatul sau (dupa CNP) cu contractul, si
 * mutatiile contractului, cele mai vechi primele. Coloanele poarta numele de dupa punct al
 * cheilor din Constants.
 */
public class AdevVechRepository {

	/**
	 * One text field per employer and employee key, each filled through put; a NULL or unknown
	 * value is stored as an empty string, not left out.
	 */
	private Dictionary<String, FieldElement<?>> replaceableElements = new Dictionary<>();
	/**
	 * Change rows in ascending DATA order, one Mutatii per audit row.
	 */
	private List<Mutatii> mutatii = new ArrayList<>();

	/**
	 * Throws AdevException when either lookup finds no row, so a built repository always holds
	 * both the employer and the employee fields.
	 */
	public AdevVechRepository(String cif, String cnp, DatabaseConnector database) throws SQLException, AdevException {

		// LEFT JOIN keeps employers that have no detail row; their TEL, FAX and REPRZ then come
		// back NULL and become empty strings.
		ResultSet angajator = database.query(new StringBuilder(
				"SELECT a.ID, a.CIF, a.NUME, a.LOCALITATE, a.JUDET, d.TEL, d.FAX, d.REPRZ FROM ")
						.append(Constants.TABLE_ANGAJATOR).append(" a LEFT JOIN ")
						.append(Constants.TABLE_DETALII_ANGAJATOR_PERSOANA_JURIDICA)
						.append(" d ON d.ID_ANGAJATOR = a.ID WHERE a.CIF = ?")
						.toString(), cif);
		// Only the first matching row is read; any further employer with the same CIF is ignored.
		if (!angajator.next()) {
			throw new AdevException(new StringBuilder("Nu exista angajator cu CIF '").append(cif).append("'").toString());
		}
		for (String key : Arrays.asList(Constants.ANGAJATOR_ID, Constants.ANGAJATOR_CIF, Constants.ANGAJATOR_DENUMIRE,
				Constants.ANGAJATOR_LOCALITATE, Constants.ANGAJATOR_TEL, Constants.ANGAJATOR_FAX,
				Constants.ANGAJATOR_REPRZ)) {
			put(key, text(angajator, key));
		}
		// The county is stored as a code and is turned into its name through Constants.judete.
		put(Constants.ANGAJATOR_JUDET, cod(angajator, Constants.ANGAJATOR_JUDET, Constants.judete::get));

		// Filtering on the employer ID as well means a CNP registered under another employer is
		// not found; the angajator cursor must still sit on its row when the ID is read here. If
		// several contract rows match, only the first is used.
		ResultSet salariat = database.query(new StringBuilder(
				"SELECT s.ID, s.CNP, s.NUME, s.LOCALITATE, s.DOMICILIU, s.JUDET, s.ID_ANGAJATOR, c.FUNCTIA, ")
						.append("c.DATAINCEPIND, c.DATAINCETARE, c.TIPDUR, c.TIPNOR, c.TIPCON, c.TIPINT, c.TIPMDU FROM ")
						.append(Constants.TABLE_SALARIAT).append(" s LEFT JOIN ").append(Constants.TABLE_CONTRACT)
						.append(" c ON c.ID_SALARIAT = s.ID WHERE s.CNP = ? AND s.ID_ANGAJATOR = ?").toString(),
				cnp, angajator.getObject("ID"));
		if (!salariat.next()) {
			throw new AdevException(new StringBuilder("Nu exista salariat cu CNP '").append(cnp)
					.append("' la angajatorul cu CIF '").append(cif).append("'").toString());
		}
		for (String key : Arrays.asList(Constants.SALARIAT_ID, Constants.SALARIAT_CNP, Constants.SALARIAT_NUME,
				Constants.SALARIAT_LOCALITATE, Constants.SALARIAT_DOMICILIU, Constants.SALARIAT_ANGAJATOR,
				Constants.SALARIAT_FUNCTION)) {
			put(key, text(salariat, key));
		}
		put(Constants.SALARIAT_JUDET, cod(salariat, Constants.SALARIAT_JUDET, Constants.judete::get));
		// A NULL date, such as an empty end date, stays empty; any other value goes through
		// Utils.formatDate.
		put(Constants.SALARIAT_DATA_INCEPIND, data(salariat, Constants.SALARIAT_DATA_INCEPIND));
		put(Constants.SALARIAT_DATA_INCETARE, data(salariat, Constants.SALARIAT_DATA_INCETARE));
		// Each contract type code is translated with its own map; a code the map does not know
		// also gives an empty string.
		put(Constants.SALARIAT_TIPDUR, cod(salariat, Constants.SALARIAT_TIPDUR, Constants.tipDurMap::get));
		put(Constants.SALARIAT_TIPNOR, cod(salariat, Constants.SALARIAT_TIPNOR, Constants.tipNorMap::get));
		put(Constants.SALARIAT_TIPCON, cod(salariat, Constants.SALARIAT_TIPCON, Constants.tipConMap::get));
		put(Constants.SALARIAT_TIPINT, cod(salariat, Constants.SALARIAT_TIPINT, Constants.tipINTMap::get));
		put(Constants.SALARIAT_TIPMDU, cod(salariat, Constants.SALARIAT_TIPMDU, Constants.tipDurTmpParMap::get));

		// ORDER BY DATA makes the first table row the oldest change.
		ResultSet audit = database.query(new StringBuilder("SELECT NRCT, MUTATIA, DATA, SALAR FROM ")
				.append(Constants.TABLE_CONTRACTAUDIT).append(" WHERE ID_SALARIAT = ? ORDER BY DATA").toString(),
				salariat.getObject("ID"));
		while (audit.next()) {
			// Both SQL read errors and Mutatii construction failures end up as AdevException here,
			// keeping only the message.
			try {
				mutatii.add(new Mutatii(text(audit, Constants.MUTATII_NRCT), text(audit, Constants.MUTATII_MUTATIA),
						data(audit, Constants.MUTATII_DATA), text(audit, Constants.MUTATII_SALAR)));
			} catch (Exception e) {
				throw new AdevException(e.getMessage());
			}
		}
	}

	// numele coloanei este partea de dupa punct a cheii
	private static String coloana(String key) {
		// Takes what follows the first dot, so a key such as "ANGAJATOR.CIF" reads column "CIF"; a
		// key with no dot maps to itself, because indexOf gives -1.
		return key.substring(key.indexOf('.') + 1);
	}

	private static String text(ResultSet rs, String key) throws SQLException {
		String value = rs.getString(coloana(key));
		// NULL becomes "", so every field has a value to write into the document.
		return value == null ? "" : value;
	}

	private static String data(ResultSet rs, String key) throws SQLException {
		String value = rs.getString(coloana(key));
		return value == null ? "" : Utils.formatDate(value);
	}

	// codul din baza de date devine textul lui
	private static String cod(ResultSet rs, String key, Function<Integer, String> nume) throws SQLException {
		int value = rs.getInt(coloana(key));
		// getInt returns 0 for NULL, so wasNull is needed to tell a real code 0 from a missing
		// one. For example, a NULL JUDET reads as 0, wasNull is true, and "" is stored.
		return rs.wasNull() || nume.apply(value) == null ? "" : nume.apply(value);
	}

	/**
	 * Any failure from FieldElement or putRule is rethrown as AdevException, so the constructor
	 * has only two exception types; the width passed is the key's own length.
	 */
	private void put(String key, String value) throws AdevException {
		try {
			replaceableElements.putRule(key, new FieldElement<String>(value, key.length(), 0));
		} catch (Exception e) {
			throw new AdevException(e.getMessage());
		}
	}

	/**
	 * Returns the internal list itself, so a caller's changes to it are seen here.
	 */
	public List<Mutatii> getMutatii() {
		return mutatii;
	}

	public Dictionary<String, FieldElement<?>> getReplaceableElements() {
		return replaceableElements;
	}

	/**
	 * Same order as the four fields built in each Mutatii, so position i of a row's getDatas
	 * belongs to key i.
	 */
	public List<String> getMutatiiKeys() {
		return Arrays.asList(Constants.MUTATII_NRCT, Constants.MUTATII_MUTATIA, Constants.MUTATII_DATA,
				Constants.MUTATII_SALAR);
	}

}
