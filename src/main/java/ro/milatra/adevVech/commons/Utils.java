package ro.milatra.adevVech.commons;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Utils {
	/**
	 * Sorts objectsToOrdered in place by each element's position in orderedObjects. If
	 * orderedObjects holds duplicates, the last position wins.
	 */
	public static void sortListByAnotherList(List<?> objectsToOrdered, List<?> orderedObjects) {
		final Map<Object, Integer> indexMap = new HashMap<>();

		int index = 0;
		for (Object obj : orderedObjects) {
			indexMap.put(obj, index);
			index++;
		}

		Collections.sort(objectsToOrdered, new Comparator<Object>() {
			@Override
			public int compare(Object o1, Object o2) {
				Integer index1 = indexMap.get(o1);
				Integer index2 = indexMap.get(o2);

				// Elements missing from orderedObjects sort before elements that are present, and
				// keep their order among themselves.
				if (index1 == null) {
					return index2 == null ? 0 : -1;
				} else if (index2 == null) {
					return 1;
				} else {
					return Integer.compare(index1, index2);
				}
			}
		});
	}
	
	/**
	 * Reads only the first 10 characters, with '-' read as '/'. A parse failure, or a text shorter
	 * than 10 characters, returns an empty string.
	 */
	public static  String formatDate(String date) {
		try {
			Date myDate = new SimpleDateFormat("yyyy/mm/dd").parse(date.substring(0, 10).replace("-", "/"));
			return new SimpleDateFormat("dd/mm/yyyy").format(myDate);
		
		} catch (ParseException | StringIndexOutOfBoundsException e) {
			return "";
		}
	}
}
