/*
 * Core code type for template types, with five codes: document, e-mail, fax, letter and text
 * block. Each code is a holder class exposing only a static UID built from a number and this code
 * type's class. The private constructors keep the holders from being instantiated.
 */
package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class TemplateTypeCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  /**
   * Public identifier of this code type itself, separate from the codes' UIDs.
   */
  public static final long ID = 103578L;

  public static final class DocumentCode {
    public static final Uid UID = Uid.create(187491762L, TemplateTypeCodeType.class);

    private DocumentCode() {
    }
  }

  public static final class EmailCode {
    public static final Uid UID = Uid.create(99845186L, TemplateTypeCodeType.class);

    private EmailCode() {
    }
  }

  public static final class FaxCode {
    public static final Uid UID = Uid.create(80895532L, TemplateTypeCodeType.class);

    private FaxCode() {
    }
  }

  public static final class LetterCode {
    public static final Uid UID = Uid.create(116845609L, TemplateTypeCodeType.class);

    private LetterCode() {
    }
  }

  public static final class TextblockCode {
    public static final Uid UID = Uid.create(105472L, TemplateTypeCodeType.class);

    private TextblockCode() {
    }
  }
}
