/*
 * Code type of source systems, with ID 341910, plus constant holder classes for its codes. Each
 * holder pairs a numeric ID with a Uid built from that ID and this code type class. Its private
 * constructor leaves it holding constants only.
 */
package com.drasavo.crm.shared.core.configuration.sourcesystem;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Source System codes.
 */
public class SourceSystemCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 341910L;

  @Override
  public String getConfiguredText() {
    return "Source System";
  }

  /**
   * I M A P.
   */
  public static final class IMAPCode {
    public static final long ID = 741947133L;
    public static final Uid UID = Uid.create(ID, SourceSystemCodeType.class);

    private IMAPCode() {
    }
  }

  /**
   * Import File.
   */
  public static final class ImportFileCode {
    public static final long ID = 820646091L;
    public static final Uid UID = Uid.create(ID, SourceSystemCodeType.class);

    /**
     * Import City Interface.
     */
    public static final class ImportCityInterfaceCode {
      /**
       * Declared inside ImportFileCode, yet it builds its Uid from the same SourceSystemCodeType
       * class.
       */
      public static final long ID = 126794265L;
      public static final Uid UID = Uid.create(ID, SourceSystemCodeType.class);

      private ImportCityInterfaceCode() {
      }
    }

    private ImportFileCode() {
    }
  }
}
