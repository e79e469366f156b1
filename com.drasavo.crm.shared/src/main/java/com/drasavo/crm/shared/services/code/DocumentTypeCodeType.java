/*
 * Fixed code type with ID 318765 that lists thirteen document kinds, each with its own Long ID and
 * a caption looked up in Texts by key. Position in the list comes from @Order steps of 10, not
 * from the IDs. The IDs fall into two groups: four near the type ID (318766 to 318769), and nine
 * made up of 680102 plus 680112 to 680119. Two of the near IDs are derived from the type ID by
 * addition, so changing DocumentTypeCodeType.ID moves those two codes while the literal ones stay
 * put.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

public class DocumentTypeCodeType extends AbstractCodeType<Long> {
  private static IScoutLogger logger = ScoutLogManager.getLogger(DocumentTypeCodeType.class);
  private static final long serialVersionUID = 1L;
  public static final long ID = 318765;

  @Override
  public Long getId() {
    return ID;
  }

  public String getConfiguredText() {
    return Texts.get("DocumentType");
  }

  public String getConfiguredIconId() {
    return "document_plain";
  }

  @Order(10)
  public class DirectoryCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 318767;

    public String getConfiguredText() {
      return Texts.get("DirectoryCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20)
  public class URLCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 318766;

    public String getConfiguredText() {
      return Texts.get("URLCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(30)
  public class LinkedDocumentCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    /**
     * Derived from the type ID: 318765 + 3 = 318768.
     */
    public static final long ID = DocumentTypeCodeType.ID + 3;

    public String getConfiguredText() {
      return Texts.get("LinkedDocumentCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(40)
  public class DocumentInDatabaseCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    /**
     * Derived from the type ID: 318765 + 4 = 318769.
     */
    public static final long ID = DocumentTypeCodeType.ID + 4;

    public String getConfiguredText() {
      return Texts.get("DocumentInDatabaseCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(50)
  public class IxosArchiveCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    /**
     * 680102 stands apart from the codes that follow, which continue from 680112 upward.
     */
    public static final long ID = 680102;

    public String getConfiguredText() {
      return Texts.get("IxosArchiveCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(60)
  public class IdentificationDocumentCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 680112;

    public String getConfiguredText() {
      return Texts.get("IdentificationDocument");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(70)
  public class ApplicationFormCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 680113;

    public String getConfiguredText() {
      return Texts.get("ApplicationForm");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(80)
  public class AssetConfirmationCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 680114;

    public String getConfiguredText() {
      return Texts.get("AssetConfirmation");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(90)
  public class ComplaintsLetterCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 680115;

    public String getConfiguredText() {
      return Texts.get("ComplaintsLetter");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(100)
  public class BankGuaranteeCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 680116;

    public String getConfiguredText() {
      return Texts.get("BankGuarantee");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(110)
  public class CreditAgreementCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 680117;

    public String getConfiguredText() {
      return Texts.get("CreditAgreement");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(120)
  public class PowerAttorneyCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 680118;

    public String getConfiguredText() {
      return Texts.get("PowerAttorney");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(130)
  public class PaymentConfirmationCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 680119;

    public String getConfiguredText() {
      return Texts.get("PaymentConfirmation");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }
}
