/*
 * Holds the program's fixed strings and lookup tables: banner and usage text, dotted field keys,
 * database table names, two '#' markers, the county names, and maps from integer codes to contract
 * wording. Two static blocks fill the lists and maps when the class is first loaded. Java runs
 * static initializers in source order, so each collection is created above the block that fills
 * it. All members are public and static, and the collections are mutable, so a change made by one
 * caller is seen by all.
 */
package ro.milatra.adevVech.commons;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Constants {

	public static final String PROGRAM_NAME = "Adev";
	public static final String VERSION = "0.20180726";

	/**
	 * The placeholders give the positional order MainArgsParser reads, and the first must have a
	 * .db extension.
	 */
	public static final String HELP = "Mod de utilizare: \n > java -jar adevVech.jar <BAZE_DE_DATE.DB> <CNP> <CIF> <FISIER.DOCX>";

	/**
	 * Each key is an upper-case table name and a column name joined by a dot; ANGAJATOR_DENUMIRE
	 * holds "NUME" as its column part.
	 */
	public static final String ANGAJATOR_ID = "ANGAJATOR.ID";
	public static final String ANGAJATOR_CIF = "ANGAJATOR.CIF";
	public static final String ANGAJATOR_DENUMIRE = "ANGAJATOR.NUME";
	public static final String ANGAJATOR_LOCALITATE = "ANGAJATOR.LOCALITATE";
	public static final String ANGAJATOR_JUDET = "ANGAJATOR.JUDET";
	public static final String ANGAJATOR_TEL = "ANGAJATOR.TEL";
	public static final String ANGAJATOR_FAX = "ANGAJATOR.FAX";
	public static final String ANGAJATOR_REPRZ = "ANGAJATOR.REPRZ";

	public static final String MUTATII_ID = "MUTATII.ID";
	public static final String MUTATII_NRCT = "MUTATII.NRCT";
	public static final String MUTATII_MUTATIA = "MUTATII.MUTATIA";
	public static final String MUTATII_DATA = "MUTATII.DATA";
	public static final String MUTATII_SALAR = "MUTATII.SALAR";
	public static final String MUTATII_SALARIAT = "MUTATII.ID_SALARIAT";

	public static final String SALARIAT_ID = "SALARIAT.ID";
	public static final String SALARIAT_CNP = "SALARIAT.CNP";
	public static final String SALARIAT_NUME = "SALARIAT.NUME";
	public static final String SALARIAT_LOCALITATE = "SALARIAT.LOCALITATE";
	public static final String SALARIAT_DOMICILIU = "SALARIAT.DOMICILIU";
	public static final String SALARIAT_ANGAJATOR = "SALARIAT.ID_ANGAJATOR";
	public static final String SALARIAT_FUNCTION = "SALARIAT.FUNCTIA";
	public static final String SALARIAT_JUDET = "SALARIAT.JUDET";
	public static final String SALARIAT_DATA_INCEPIND = "SALARIAT.DATAINCEPIND";
	public static final String SALARIAT_DATA_INCETARE = "SALARIAT.DATAINCETARE";
	public static final String SALARIAT_TIPDUR = "SALARIAT.TIPDUR";
	public static final String SALARIAT_TIPNOR = "SALARIAT.TIPNOR";
	public static final String SALARIAT_TIPCON = "SALARIAT.TIPCON";
	public static final String SALARIAT_TIPINT = "SALARIAT.TIPINT";
	public static final String SALARIAT_TIPMDU = "SALARIAT.TIPMDU";

	// dictionare pentru tipurile de contract
	public static final Map<Integer, String> tipDurMap = new HashMap<>();
	public static final Map<Integer, String> tipNorMap = new HashMap<>();
	public static final Map<Integer, String> tipConMap = new HashMap<>();
	public static final Map<Integer, String> tipINTMap = new HashMap<>();
	public static final Map<Integer, String> tipDurTmpParMap = new HashMap<>();

	/**
	 * TABLE_DETALII_ANGAJATOR and TABLE_DETALII_ANGAJATOR_PERSOANA_JURIDICA hold the same string.
	 */
	public static final String TABLE_ANGAJATOR = "Angajator";
	public static final String TABLE_DETALII_ANGAJATOR = "DetaliiAngajatorPersoanaJuridica";
	public static final String TABLE_SALARIAT = "Salariat";
	public static final String TABLE_CONTRACT = "Contract";
	public static final String TABLE_CONTRACTAUDIT = "ContractAuditView";
	public static final String TABLE_DETALII_ANGAJATOR_PERSOANA_JURIDICA = "DetaliiAngajatorPersoanaJuridica";

	/**
	 * Both markers start with '#', which no dotted key does.
	 */
	public static final String RIND = "#RIND";
	public static final String INCEPUT = "#INCEPUT";

	/**
	 * Gets 17 entries; the SALARIAT keys other than ID, CNP, NUME, LOCALITATE and ID_ANGAJATOR are
	 * left out, as are ANGAJATOR JUDET, TEL, FAX and REPRZ.
	 */
	public static final List<String> tokens = new ArrayList<>();

	/**
	 * Unlike the other collections it is not final; it holds 42 names, with Bucuresti at index 0
	 * and Vrancea at 41.
	 */
	public static List<String> judete = new ArrayList<>();

	static {

		judete.add("Bucuresti");
		judete.add("Alba");
		judete.add("Arad");
		judete.add("Arges");
		judete.add("Bacau");
		judete.add("Bihor");
		judete.add("Bistrita");
		judete.add("Botosani");
		judete.add("Brasov");
		judete.add("Braila");
		judete.add("Buzau");
		judete.add("Caras-Severin");
		judete.add("Calarasi");
		judete.add("Cluj");
		judete.add("Constanta");
		judete.add("Covasna");
		judete.add("Dambovita");
		judete.add("Dolj");
		judete.add("Galati");
		judete.add("Giurgiu");
		judete.add("Gorj");
		judete.add("Harghita");
		judete.add("Hunedoara");
		judete.add("Ialomita");
		judete.add("Iasi");
		judete.add("Ilfov");
		judete.add("Maramures");
		judete.add("Mehedinti");
		judete.add("Mures");
		judete.add("Neamt");
		judete.add("Olt");
		judete.add("Prahova");
		judete.add("Satu Mare");
		judete.add("Salaj");
		judete.add("Sibiu");
		judete.add("Suceava");
		judete.add("Teleorman");
		judete.add("Timis");
		judete.add("Tulcea");
		judete.add("Vaslui");
		judete.add("Valcea");
		judete.add("Vrancea");
	}

	static {

		tokens.add(ANGAJATOR_ID);
		tokens.add(ANGAJATOR_CIF);
		tokens.add(ANGAJATOR_DENUMIRE);
		tokens.add(ANGAJATOR_LOCALITATE);
		tokens.add(MUTATII_ID);
		tokens.add(MUTATII_NRCT);
		tokens.add(MUTATII_MUTATIA);
		tokens.add(MUTATII_DATA);
		tokens.add(MUTATII_SALAR);
		tokens.add(MUTATII_SALARIAT);
		tokens.add(SALARIAT_ID);
		tokens.add(SALARIAT_CNP);
		tokens.add(SALARIAT_NUME);
		tokens.add(SALARIAT_LOCALITATE);
		tokens.add(SALARIAT_ANGAJATOR);
		tokens.add(INCEPUT);
		tokens.add(RIND);

		// completare dictionare
		tipDurMap.put(0, "nedeterminata");
		tipDurMap.put(1, "determinata");

		tipConMap.put(0, "contract individual de munca");
		tipConMap.put(1, "contract de munca la domiciliu");

		tipINTMap.put(0, "ore/zi");
		tipINTMap.put(1, "ore/saptamana");
		tipINTMap.put(2, "ore/luna");

		tipNorMap.put(0, "norma intreaga");
		tipNorMap.put(1, "cu timp partial");

		// This map has codes 0 to 2, while tipDurMap has only 0 and 1.
		tipDurTmpParMap.put(0, "norma intreaga 8/40");
		tipDurTmpParMap.put(1, "norma intreaga 6/30");
		tipDurTmpParMap.put(2, "norma intreaga legi speciale");

	}

}
