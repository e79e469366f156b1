/*
 * Holds a company's business relation as a Scout form data bean. It has five String holders, each
 * reached through its getter via getFieldByClass.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class CompanyBusinessRelationFormData extends AbstractFormData {
	private static final long serialVersionUID = 1L;

	public CompanyBusinessRelationFormData() {
	}

	public Type getType() {
		return getFieldByClass(Type.class);
	}

	public CompanyName getCompanyName() {
		return getFieldByClass(CompanyName.class);
	}

	public CompanyShortName getCompanyShortName() {
		return getFieldByClass(CompanyShortName.class);
	}

	public Client getClient() {
		return getFieldByClass(Client.class);
	}

	public BusinessUnit getBusinessUnit() {
		return getFieldByClass(BusinessUnit.class);
	}

	/**
	 * Type is a String here, while the Type in the company-to-company relation bean is a Long, so
	 * values of the two cannot be passed to each other.
	 */
	public class Type extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;

		public Type() {
		}
	}

	public class CompanyName extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;

		public CompanyName() {
		}
	}

	public class CompanyShortName extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;

		public CompanyShortName() {
		}
	}

	/**
	 * Client and BusinessUnit are Strings too, so nothing here limits them to a set of known
	 * values.
	 */
	public class Client extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;

		public Client() {
		}
	}

	public class BusinessUnit extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;

		public BusinessUnit() {
		}
	}
}
