/*
 * Kinds of entity, each with a display label that toString returns instead of the constant name.
 */
package com.drasavo.crm.shared.commons;

public enum EntityType {

	PERSON("Person"),

	COMPANY("Company"),

	ACCOUNT("Account"),

	CARD("Card");

	private final String name;

	private EntityType(String s) {
		name = s;
	}

	@Override
	public String toString() {
		return this.name;
	}

}
