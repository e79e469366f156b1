/*
 * Code type for document types with two codes, listed in Order sequence 10 then 20. Each code
 * caches a Uid built from its own ID and the code type class, and getId returns that cached Uid.
 */
package com.drasavo.crm.shared.core.document;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class DocumentTypeCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;

  public static final long ID = 318765L;

  @Order(10)
  public static class DocumentInDatabaseCode extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 318769L;
    public static final Uid UID = Uid.create(ID, DocumentTypeCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }

  /**
   * It comes second by its Order of 20 even though its ID is lower than the first code's, so
   * sequence follows the annotation, not the ID.
   */
  @Order(20)
  public static class LinkedDocumentCode extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 318768L;
    public static final Uid UID = Uid.create(ID, DocumentTypeCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }
}
