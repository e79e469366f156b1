package com.drasavo.crm.shared.core.configuration.code;

import com.drasavo.crm.shared.core.domain.IDomain;
import java.net.URL;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;

/**
 * Shared part of the code domain.
 */
public interface ICodeDomain extends IDomain {

  /**
   * @return the code type of the code an item link points to, null if none
   */
  Class<? extends ICodeType<?>> getCodeTypeClass(URL url) throws ProcessingException;

  /**
   * @return the registered code type class with the (simple or full) name, null if none
   */
  Class<? extends ICodeType<?>> getCodeTypeClass(String clazzName) throws ProcessingException;

  /**
   * @return the code of the code type with the global key, null if none
   */
  <T extends ICoreCode> T findCodeByGlobalKey(Class<? extends ICoreCodeType> codeTypeClass, String globalKey) throws ProcessingException;

  /**
   * @return display name of a template document: its language, preceded by its partition if that is not the owner
   */
  String getTemplateDocumentDisplayName(Uid templateUid, Uid templateLanguageUid, Uid languageUid);

  /**
   * Helper for templates. The shared code domain returns a new instance each call.
   */
  TemplateHelper getTemplateHelper();
}
