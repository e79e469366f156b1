/*
 * Holds the horizontal and vertical resolutions accepted on pages, and picks one resolution
 * accepted on both axes based on a page's current values.
 */
package com.drasavo.crm.shared.documents.validation.criteria.edoks.tiff;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class EdoksTiffValidationCriteriaUtils {


	/**
	 * Fixed-size lists from Arrays.asList; membership is tested with Double.equals, so only
	 * exactly 200.0 or 300.0 count.
	 */
	public static final List<Double> ACCEPTED_XRESOLUTION_ON_PAGES = Arrays.asList(new Double(200d), new Double(300d));
	public static final List<Double> ACCEPTED_YRESOLUTION_ON_PAGES = Arrays.asList(new Double(200d), new Double(300d));



	/**
	 * The candidate set is the intersection of the two lists; it must not be empty, or
	 * Collections.max throws NoSuchElementException. An accepted current value is kept, the larger
	 * one if both are accepted; otherwise the largest common value is used. Examples: 200 and 300
	 * give 300; 200 and 150 give 200; 150 and null give 300.
	 */
	public static Double getSuitableCommonResolution(Double currentXRes, Double currentYRes) {
		Double retVal = null;

		List<Double> acceptedCommonResolutions = new ArrayList<Double>(ACCEPTED_XRESOLUTION_ON_PAGES);
		acceptedCommonResolutions.retainAll(ACCEPTED_YRESOLUTION_ON_PAGES);
		Collections.sort(acceptedCommonResolutions);



		if (currentXRes != null && currentYRes != null) {

			if (acceptedCommonResolutions.contains(currentXRes) && acceptedCommonResolutions.contains(currentYRes)) {
				retVal = Math.max(currentXRes, currentYRes);
			} else {

				if (acceptedCommonResolutions.contains(currentXRes)) {
					retVal = currentXRes;
				} else {

					if (acceptedCommonResolutions.contains(currentYRes)) {
						retVal = currentYRes;
					} else {
						retVal = Collections.max(acceptedCommonResolutions);
					}
				}
			}
		}
		else {
			// With a value missing, only the non-null one can be kept, and only if it is accepted;
			// otherwise the largest common value is used.
			if (currentXRes != null && acceptedCommonResolutions.contains(currentXRes)) {
				retVal = currentXRes;
			}
			else {
				if (currentYRes != null && acceptedCommonResolutions.contains(currentYRes)) {
					retVal = currentYRes;
				}
				else {
					retVal = Collections.max(acceptedCommonResolutions);
				}
			}
		}

		return retVal;
	}
}
