package com.drasavo.crm.shared.services.process.zalvovio.json;

/**
 * Implementations turn any object into its string form.
 */
public interface Transformer {
	/**
	 * @param input
	 *            the object which should be transformed
	 * @return a String representation of the input given
	 */
	String transform(Object input);
}
