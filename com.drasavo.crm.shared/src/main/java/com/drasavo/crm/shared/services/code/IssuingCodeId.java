/*
 * An immutable, serializable key that names a code group and chooses which source field supplies
 * the code id, which supplies the external key and which text variant is shown. Code types such as
 * LimitCycleIssuingCodeType build a new instance in getId. equals and hashCode therefore compare
 * all four fields by value, so separately created keys with the same settings match.
 */
package com.drasavo.crm.shared.services.code;

import java.io.Serializable;

public class IssuingCodeId implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String codeGroup;
	private final IdChoice idChoice;
	private final IdChoice extKeyChoice;
	private final TextChoice textChoice;

	public enum IdChoice {
		CODE_ID,
		CODE_VALUE_1,
		CODE_VALUE_2,
		CODE_VALUE_1_ZERO_PREPENDED
	}

	public enum TextChoice {
		SHORT,
		SHORT_WITH_KEY,
		LONG,
		LONG_WITH_KEY,
		VALUE_2,
		VALUE_2_WITH_KEY
	}

	/**
	 * Fills in CODE_ID for the id, CODE_VALUE_1 for the external key and LONG for the text.
	 */
	public IssuingCodeId(String sourceSystem, String codeGroup) {
		this(codeGroup, IdChoice.CODE_ID, IdChoice.CODE_VALUE_1, TextChoice.LONG);
	}

	/**
	 * Any argument may be null; equals and hashCode treat a null field as matching only another
	 * null.
	 */
	public IssuingCodeId(String codeGroup, IdChoice idChoice, IdChoice extKeyChoice, TextChoice textChoice) {
		this.codeGroup = codeGroup;
		this.idChoice = idChoice;
		this.extKeyChoice = extKeyChoice;
		this.textChoice = textChoice;
	}

	public String getCodeGroup() {
		return codeGroup;
	}

	public IdChoice getIdChoice() {
		return idChoice;
	}

	public IdChoice getExtKeyChoice() {
		return extKeyChoice;
	}

	public TextChoice getTextChoice() {
		return textChoice;
	}

	@Override
	public String toString() {
		return "CatalogCodeId [code Group: " + getCodeGroup() + ", id choice: " + getIdChoice() + ", text choice: " + getTextChoice() + "]";
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null field contributes 0, any other field contributes its own hash, and each step
		// multiplies by 31. Keys that are equal under equals therefore always produce the same
		// hash.
		result = prime * result + ((codeGroup == null) ? 0 : codeGroup.hashCode());
		result = prime * result + ((extKeyChoice == null) ? 0 : extKeyChoice.hashCode());
		result = prime * result + ((idChoice == null) ? 0 : idChoice.hashCode());
		result = prime * result + ((textChoice == null) ? 0 : textChoice.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Comparing exact classes means a subclass instance never equals an IssuingCodeId, which
		// keeps equals symmetric.
		if (getClass() != obj.getClass()) {
			return false;
		}
		IssuingCodeId other = (IssuingCodeId) obj;
		if (codeGroup == null) {
			if (other.codeGroup != null) {
				return false;
			}
		}
		else if (!codeGroup.equals(other.codeGroup)) {
			return false;
		}
		if (extKeyChoice == null) {
			if (other.extKeyChoice != null) {
				return false;
			}
		}
		else if (!extKeyChoice.equals(other.extKeyChoice)) {
			return false;
		}
		if (idChoice == null) {
			if (other.idChoice != null) {
				return false;
			}
		}
		else if (!idChoice.equals(other.idChoice)) {
			return false;
		}
		if (textChoice == null) {
			if (other.textChoice != null) {
				return false;
			}
		}
		else if (!textChoice.equals(other.textChoice)) {
			return false;
		}
		return true;
	}

}
