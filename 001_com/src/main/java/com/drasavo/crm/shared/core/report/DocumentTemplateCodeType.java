package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class DocumentTemplateCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 103815L;

  public static final class AppendixSelectionCode {
    public static final Uid UID = Uid.create(795050299L, DocumentTemplateCodeType.class);

    private AppendixSelectionCode() {
    }
  }
}
