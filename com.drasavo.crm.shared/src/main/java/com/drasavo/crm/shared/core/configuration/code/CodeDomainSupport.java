/*
 * Domain hook for codes. initialize registers in DomainRegistry eleven key descriptors, six code
 * types, six permissions, and the code data-model entity with its seven attributes. The other
 * methods resolve keys to names and classes: the display text of a Uid, and the code type class
 * behind a key link URL or behind a class name. They also find a code by its global key anywhere
 * in a code tree, and build a template document's display name from code texts.
 */
package com.drasavo.crm.shared.core.configuration.code;

import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.DomainUtility;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import java.net.URL;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;

/**
 * Shared support of the code domain: registers the code keys, code types and permissions.
 */
public class CodeDomainSupport implements ICodeDomain {
  public static final int ID = 71003;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    DomainRegistry.registerDomainKeyDescriptor(Uid.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(UcPartitionKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(UcTextKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(UcUcKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(UcCurrencyKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(UcCountryNameRuleKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(UcTemplateLanguageKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(UcTemplateProcessKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(UcTemplateRtTemplateKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(UcTemplateTemplateKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(SourceMappingKey.DESCRIPTOR);
    DomainRegistry.registerCodeType(PartitionCodeType.class);
    DomainRegistry.registerCodeType(LanguageCodeType.class);
    DomainRegistry.registerCodeType(MessageChannelCodeType.class);
    DomainRegistry.registerCodeType(ChangeCodeType.class);
    DomainRegistry.registerCodeType(AbsoluteRelativeCodeType.class);
    DomainRegistry.registerCodeType(MoveCodeRootCodeType.class);
    DomainRegistry.registerPermission(CreateCodePermission.class);
    DomainRegistry.registerPermission(ReadCodePermission.class);
    DomainRegistry.registerPermission(UpdateCodePermission.class);
    DomainRegistry.registerPermission(DeleteCodePermission.class);
    DomainRegistry.registerPermission(MergeCodePermission.class);
    DomainRegistry.registerPermission(UpdateMoveCodePermission.class);
    // Each attribute below names CodeEntity as its parent, so the entity is registered first, with
    // a null parent.
    DomainRegistry.registerDataModelEntity(null, CodeDataModelItems.CodeEntity.class);
    DomainRegistry.registerDataModelAttribute(CodeDataModelItems.CodeEntity.class, CodeDataModelItems.CodeCalcValueAttribute.class);
    DomainRegistry.registerDataModelAttribute(CodeDataModelItems.CodeEntity.class, CodeDataModelItems.CodeDescriptionAttribute.class);
    DomainRegistry.registerDataModelAttribute(CodeDataModelItems.CodeEntity.class, CodeDataModelItems.CodeExtKeyAttribute.class);
    DomainRegistry.registerDataModelAttribute(CodeDataModelItems.CodeEntity.class, CodeDataModelItems.CodeShortcutAttribute.class);
    DomainRegistry.registerDataModelAttribute(CodeDataModelItems.CodeEntity.class, CodeDataModelItems.CodeProtectedAttribute.class);
    DomainRegistry.registerDataModelAttribute(CodeDataModelItems.CodeEntity.class, CodeDataModelItems.CodeActiveAttribute.class);
    DomainRegistry.registerDataModelAttribute(CodeDataModelItems.CodeEntity.class, CodeDataModelItems.CodeUidAttribute.class);
  }

  @Override
  public String getDisplayName(IDomainKey key) {
    // Only Uid keys get a display name here; any other kind of key gives null.
    return key instanceof Uid ? CoreUtility.getCodeText((Uid) key) : null;
  }

  @Override
  public Class<? extends ICodeType<?>> getCodeTypeClass(URL url) throws ProcessingException {
    // Only URLs that start with the key link prefix are read. The rest of the URL after the prefix
    // is imported as a domain key.
    if (url == null || !url.toExternalForm().startsWith(DomainUtility.KEY_LINK_PREFIX)) {
      return null;
    }
    IDomainKey key = DomainUtility.importKey(url.toExternalForm().substring(DomainUtility.KEY_LINK_PREFIX.length()));
    // A key that imports as something other than a Uid has no code type class.
    return key instanceof Uid ? ((Uid) key).getCodeTypeClass() : null;
  }

  @Override
  public Class<? extends ICodeType<?>> getCodeTypeClass(String clazzName) throws ProcessingException {
    if (clazzName == null) {
      return null;
    }
    for (Class<? extends ICodeType<?>> c : DomainRegistry.getAllCodeTypeClasses()) {
      // Either the fully qualified name or the simple name matches. If two registered classes
      // share a simple name, the first one in registry order is returned.
      if (clazzName.equals(c.getName()) || clazzName.equals(c.getSimpleName())) {
        return c;
      }
    }
    return null;
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends ICoreCode> T findCodeByGlobalKey(Class<? extends ICoreCodeType> codeTypeClass, String globalKey) throws ProcessingException {
    // A null global key gives null without fetching the code type.
    if (globalKey == null) {
      return null;
    }
    ICoreCodeType ct = CODES.getCodeType(codeTypeClass);
    // The search starts at the root codes and includes inactive codes, since getCodes(false) is
    // used.
    return ct != null ? (T) findRec(ct.getCodes(false), globalKey) : null;
  }

  /**
   * Depth first: a code is checked before its children, and the first match in sibling order wins.
   * Codes that are not CoreCode are never compared, but their children are still searched.
   */
  private static ICoreCode findRec(ICoreCode[] codes, String globalKey) {
    for (ICoreCode c : codes) {
      if (c instanceof CoreCode && globalKey.equals(((CoreCode) c).getRow().getGlobalKey())) {
        return c;
      }
      ICoreCode sub = findRec(c.getChildCodes(false), globalKey);
      if (sub != null) {
        return sub;
      }
    }
    return null;
  }

  @Override
  public String getTemplateDocumentDisplayName(Uid templateUid, Uid templateLanguageUid, Uid languageUid) {
    String language = CoreUtility.getCodeText(languageUid);
    // If there is no template language uid, or it equals the template uid, the name is just the
    // language text. Otherwise, with text T for the template language and L for the language, the
    // name is "T - L".
    if (templateLanguageUid == null || templateLanguageUid.equals(templateUid)) {
      return language;
    }
    return CoreUtility.getCodeText(templateLanguageUid) + " - " + language;
  }

  @Override
  public TemplateHelper getTemplateHelper() {
    // Makes a new TemplateHelper on each call; nothing is kept between calls.
    return new TemplateHelper();
  }
}
