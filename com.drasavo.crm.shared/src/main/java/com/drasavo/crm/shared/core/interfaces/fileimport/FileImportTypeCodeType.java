/*
 * Code type for the source an imported file is read from: the database or the file system. Each of
 * the two codes is a holder with one constant Uid and a private constructor, and the holder is
 * never instantiated. ID identifies the code type itself.
 */
package com.drasavo.crm.shared.core.interfaces.fileimport;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class FileImportTypeCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 102787857L;

  public static final class FileFromDatabaseCode {
    public static final Uid UID = Uid.create(318884040L, FileImportTypeCodeType.class);

    private FileFromDatabaseCode() {
    }
  }

  public static final class FileFromFileSystemCode {
    public static final Uid UID = Uid.create(644274002L, FileImportTypeCodeType.class);

    private FileFromFileSystemCode() {
    }
  }
}
