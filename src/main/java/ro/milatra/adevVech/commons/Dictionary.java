package ro.milatra.adevVech.commons;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * K and V are not used; keys are always String and values FieldElement<?>. atrList keeps the raw
 * keys in insertion order.
 */
public class Dictionary<K, V> extends HashMap<String, FieldElement<?>> {

	private static final long serialVersionUID = 1L;

	private List<String> atrList = new ArrayList<>(); // cuvintele cheie
														// adaugate, in ordine

	public Dictionary() {
		super();
	}

	/**
	 * The stored key is padded to the element length and wrapped in braces. For example, key
	 * "NUME" with length 6 is stored as "{NUME  }". Empty keys and keys longer than the length
	 * throw.
	 */
	public void putRule(String key, FieldElement<?> element) throws Exception {

		if ("".equals(key)) {
			throw new Exception(new StringBuilder("Invalid key.. '").append(key).append("'").toString());
		}
		if (key.length() > element.getLength()) {
			throw new Exception(new StringBuilder("Lungimea camp este insufucient! '").append(key).append("': ")
					.append(key.length()).append(", lungimea camp: ").append(element.getLength()).toString());
		}

		this.put(String.format(new StringBuilder("{%-").append(element.getLength()).append("s}").toString(), key),
				element);

		this.atrList.add(key);
	}

	public List<String> getKeys() {

		List<String> keys = new ArrayList<>();

		for (String key : super.keySet()) {
			// The width is the element length, so a braced key already longer than that comes back
			// unchanged, e.g. "{NUME  }" (8 chars) at width 6.
			keys.add(String.format(
					new StringBuilder("%-").append(super.get(key).getLength()).append("s").toString(), key));
		}

		return keys;
	}

	public FieldElement<?> getValue(String key) {

		// The first raw key, in insertion order, that occurs anywhere in the text wins, and its
		// element is the one stored under the braced form of that key. The method returns null
		// when none matches.
		for (String k : atrList) {
			if (key.contains(k)) {
				for (Map.Entry<String, FieldElement<?>> entry : entrySet()) {
					if (entry.getKey().equals(String.format(
							new StringBuilder("{%-").append(entry.getValue().getLength()).append("s}").toString(), k))) {
						return entry.getValue();
					}
				}
			}
		}

		return null;
	}

}
