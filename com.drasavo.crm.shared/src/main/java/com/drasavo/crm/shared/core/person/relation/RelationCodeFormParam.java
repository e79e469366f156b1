/*
 * Parameter for preparing or loading a relation code form; it adds nothing to CodeFormParam.
 */
package com.drasavo.crm.shared.core.person.relation;

import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;

public class RelationCodeFormParam extends CodeFormParam {
  private static final long serialVersionUID = 1L;
}
