/*
 * One change row of the certificate table, holding four text fields in the fixed order nrct,
 * mutatia, data, salar, which AdevVechRepository.getMutatiiKeys repeats.
 */
package ro.milatra.adevVech.model;

import ro.milatra.adevVech.commons.Constants;
import ro.milatra.adevVech.commons.FieldElement;
import ro.milatra.adevVech.commons.ReproducibleElement;

/**
 * O mutatie din contractul salariatului, un rand din tabelul adeverintei.
 */
public class Mutatii implements ReproducibleElement {

	private FieldElement<?>[] datas;

	public Mutatii(String nrct, String mutatia, String data, String salar) throws Exception {
		// Each field's width is the length of its key constant; FieldElement may throw, which is
		// why the constructor declares Exception.
		this.datas = new FieldElement<?>[] { new FieldElement<>(nrct, Constants.MUTATII_NRCT.length(), 0),
				new FieldElement<>(mutatia, Constants.MUTATII_MUTATIA.length(), 0),
				new FieldElement<>(data, Constants.MUTATII_DATA.length(), 0),
				new FieldElement<>(salar, Constants.MUTATII_SALAR.length(), 0) };
	}

	@Override
	public FieldElement<?>[] getDatas() {
		return datas;
	}

}
