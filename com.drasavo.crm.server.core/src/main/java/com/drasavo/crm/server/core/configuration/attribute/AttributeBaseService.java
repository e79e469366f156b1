/*
 * Loads and stores the configurable attribute values of a domain entity, and formats them as
 * display texts. The attribute code type is looked up from the domain key's descriptor, one
 * AttributeBean is built per attribute code, and the values are filled in through the server
 * domain adapter for that descriptor. Single-column values are loaded in one batch, while each
 * multi-value attribute is loaded on its own. Storing first drops beans whose definitions no
 * longer match the code type, then writes each remaining bean. Loading and display-text formatting
 * may switch the thread's LocaleThreadLocal to a target language, and a finally block restores it.
 */
package com.drasavo.crm.server.core.configuration.attribute;

import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.form.AbstractConfigurableFormData;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeBean;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeDefinition;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeFieldTypeCodeType;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeUtility;
import com.drasavo.crm.shared.core.configuration.attribute.IAttributeCode;
import com.drasavo.crm.shared.core.configuration.attribute.IAttributeCodeType;
import com.drasavo.crm.shared.core.configuration.code.ILanguageCode;
import com.drasavo.crm.shared.core.configuration.code.LanguageCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.LocaleThreadLocal;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.common.code.ICodeVisitor;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.AbstractService;

/**
 * Base service for the attribute framework; provides methods to load and store attributes,
 * implementing the behavior of {@link IAttributeBaseService} using the domain adapter
 */
public class AttributeBaseService extends AbstractService implements IAttributeBaseService {

  /**
   * Shared logger; it warns when a bean has no sql column name and logs an error when no domain
   * adapter exists for a descriptor.
   */
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(AttributeBaseService.class);

  /**
   * Puts every attribute of the key's code type, with values, into the form; display texts are not
   * resolved. The cast means formData must be an AbstractConfigurableFormData, or a
   * ClassCastException is thrown.
   */
  @Override
  public void loadAttributeBean(IDomainKey key, AbstractFormData formData) throws ProcessingException {
    AbstractConfigurableFormData form = (AbstractConfigurableFormData) formData;
    AttributeBean[] attributeBeans = loadAttributeBeans(key, null);
    form.setAttributeBeans(attributeBeans);
  }

  /**
   * Loads the same full set of beans as loadAttributeBean, and can also fill display texts in the
   * current user's language.
   */
  @Override
  public AttributeBean[] loadAllAttributeBeans(IDomainKey key, boolean resolveDisplayTexts) throws ProcessingException {
    AttributeBean[] attributeBeans = loadAttributeBeans(key, null);
    if (resolveDisplayTexts) {
      resolveDisplayText(CoreUtility.getCurrentLanguageUid(), attributeBeans);
    }
    return attributeBeans;
  }

  /**
   * Loads only the requested attributes, in the order given. Null codes and codes without a
   * definition are skipped. When nothing is left, an empty array is returned and the domain
   * adapter is never consulted.
   */
  @Override
  public AttributeBean[] loadAttributeBeans(IDomainKey key, boolean resolveDisplayTexts, IAttributeCode... attributeCodes) throws ProcessingException {
    if (attributeCodes == null || attributeCodes.length == 0) {
      return new AttributeBean[0];
    }

    List<AttributeBean> attributeBeanList = new ArrayList<>();
    for (IAttributeCode attributeCode : attributeCodes) {
      if (attributeCode != null && attributeCode.getAttributeDefinition() != null) {
        attributeBeanList.add(new AttributeBean(attributeCode.getAttributeDefinition()));
      }
    }
    if (attributeBeanList.isEmpty()) {
      return new AttributeBean[0];
    }

    AttributeBean[] attributeBeans = attributeBeanList.toArray(new AttributeBean[attributeBeanList.size()]);
    loadAttributeBeanValues(key, attributeBeans);
    if (resolveDisplayTexts) {
      resolveDisplayText(CoreUtility.getCurrentLanguageUid(), attributeBeans);
    }
    return attributeBeans;
  }

  @Override
  public void storeAttributeBeanValues(IDomainKey domainKey, AbstractFormData formData) throws ProcessingException {
    // Throws ClassCastException unless the form data is an AbstractConfigurableFormData. A null
    // bean array means nothing is verified or stored.
    AbstractConfigurableFormData form = (AbstractConfigurableFormData) formData;
    if (form.getAttributeBeans() == null) {
      return;
    }
    // The beans are copied into a growable list because verifyAttributeBeans removes entries
    // through an iterator, and the fixed-size list from Arrays.asList would not allow that; the
    // form's own array is left untouched.
    ArrayList<AttributeBean> beans = new ArrayList<>(Arrays.asList(form.getAttributeBeans()));
    // - remove nonexisting/changed beans
    verifyAttributeBeans(domainKey, beans);
    // store the beans
    for (AttributeBean attribute : beans) {
      storeAttributeBean(domainKey, attribute);
    }
  }

  /**
   * Loads attributes + values for an entity and attribute-code-type
   */
  protected <T extends IDomainKey> AttributeBean[] loadAttributeBeans(T domainKey, Uid languageUid) throws ProcessingException {
    // When the language is found and its locale differs from the thread's, the thread locale is
    // switched for the rest of the load. For example, a German thread loading with an English
    // language runs under English and is set back to German in finally.
    ILanguageCode targetLanguage = CODES.getCodeType(LanguageCodeType.class).getCode(languageUid);
    Locale oldLocale = LocaleThreadLocal.get();
    try {
      if (targetLanguage != null && !CompareUtility.equals(oldLocale, targetLanguage.getLocale())) {
        LocaleThreadLocal.set(targetLanguage.getLocale());
      }

      // A descriptor with no attribute code type yields an empty array; the finally block still
      // restores the locale.
      IAttributeCodeType codeType = AttributeUtility.getAttributeCodeType(domainKey.getDescriptor());
      if (codeType == null) {
        return new AttributeBean[0];
      }
      AttributeBean[] attributeBeans = createAttributeBeans(codeType);
      loadAttributeBeanValues(domainKey, attributeBeans);
      return attributeBeans;
    }
    finally {
      // The current locale is compared with the saved one instead of tracking whether it was
      // switched, so any change made during the load is undone as well.
      if (!CompareUtility.equals(oldLocale, LocaleThreadLocal.get())) {
        LocaleThreadLocal.set(oldLocale);
      }
    }
  }

  /**
   * Sorts the beans by field type uid. Beans in the first case group that have an sql attribute
   * name are collected for one batched adapter call. Beans of type 103284 are loaded one by one
   * through loadMultiValueAttributeBean. Any other field type, and first-group beans without an
   * sql name, keep their value unset.
   */
  protected <T extends IDomainKey> void loadAttributeBeanValues(T domainKey, AttributeBean... attributeBeans) throws ProcessingException {
    IAttributeServerDomainAdapter<T, ?> domainAdapter = AttributeUtility.getAdapter(IAttributeServerDomainAdapter.class, domainKey.getDescriptor());
    List<AttributeBean> singleValueBeans = new ArrayList<>();
    for (AttributeBean attributeBean : attributeBeans) {
      switch (Uid.intValue(attributeBean.getAttributeDefinition().getFieldTypeUid())) {
        case 103279:
        case 103280:
        case 103281:
        case 103282:
        case 103283:
        case 103286:
        case 103288:
        case 103289:
          // load sql value (translatable-value and normal value are both loaded from the sql-column)
          if (StringUtility.hasText(attributeBean.getAttributeDefinition().getSqlAttributeName())) {
            singleValueBeans.add(attributeBean);
          }
          break;
        case 103284:
          // load list values
          attributeBean.setValue(domainAdapter.loadMultiValueAttributeBean(attributeBean.getAttributeDefinition(), domainKey));
          break;
      }
    }
    // The batched adapter call is made only when at least one bean qualified.
    if (!singleValueBeans.isEmpty()) {
      domainAdapter.loadSingleValueAttributeBeans(singleValueBeans, domainKey);
    }
  }

  /**
   * Creates an {@link AttributeBean} for the {@link AttributeDefinition} of each attribute code in the code type
   */
  protected AttributeBean[] createAttributeBeans(IAttributeCodeType codeType) {
    // The visitor returns true so the walk continues into every level of the code tree. Codes that
    // are not IAttributeCode are skipped, so the array follows visit order and holds only
    // attribute codes.
    final List<AttributeBean> attributeBeans = new ArrayList<>();
    codeType.visit(new ICodeVisitor() {
      @Override
      public boolean visit(ICode code, int treeLevel) {
        if (code instanceof IAttributeCode) {
          attributeBeans.add(new AttributeBean(((IAttributeCode) code).getAttributeDefinition()));
        }
        return true;
      }
    });
    return attributeBeans.toArray(new AttributeBean[attributeBeans.size()]);
  }

  /**
   * Returns null when the uid is not part of the code type; verifyAttributeBeans then treats such
   * a bean as invalid unless its sql name is null.
   */
  protected AttributeDefinition findAttributeDefinition(IAttributeCodeType codeType, Uid attributeUid) {
    IAttributeCode attributeCode = codeType.getCode(attributeUid);
    if (attributeCode != null) {
      return attributeCode.getAttributeDefinition();
    }
    return null;
  }

  @Override
  public <T extends IDomainKey> void storeAttributeBean(T domainKey, AttributeBean attributeBean) throws ProcessingException {
    // Listbox attributes are replaced rather than updated. All stored entries for the attribute
    // are removed first, and new keys are written only if the bean is non-empty and holds at least
    // one non-null key, so an emptied list leaves nothing stored.
    IAttributeServerDomainAdapter<T, ?> domainAdapter = AttributeUtility.getAdapter(IAttributeServerDomainAdapter.class, domainKey.getDescriptor());
    if (AttributeFieldTypeCodeType.ListboxCode.UID.equals(attributeBean.getAttributeDefinition().getFieldTypeUid())) {
      domainAdapter.remove(domainKey, attributeBean.getAttributeDefinition().getAttributeUid());
      if (!attributeBean.isEmpty() && ArrayUtility.containsAnyNonNullElement(attributeBean.getValueListAttributeValueKey())) {
        domainAdapter.storeMultiValueAttributeBean(attributeBean.getAttributeDefinition().getAttributeUid(), attributeBean.getValueListAttributeValueKey(), domainKey);
      }
    }
    else {
      // Every other field type needs an sql column name to be stored. An unset checkbox is written
      // into the bean itself as 0L before storing, so the caller's bean is changed.
      if (!StringUtility.isNullOrEmpty(attributeBean.getAttributeDefinition().getSqlAttributeName())) {
        if (attributeBean.getValue() == null && AttributeFieldTypeCodeType.CheckboxCode.UID.equals(attributeBean.getAttributeDefinition().getFieldTypeUid())) {
          // an unset checkbox is stored as 0
          attributeBean.setValue(0L);
        }
        domainAdapter.storeSingleValueAttributeBean(attributeBean, domainKey);
      }
      else {
        // No exception is thrown here: the attribute is skipped and only a warning records the
        // missing column.
        LOG.warn("sql-column-name missing for attribute " + attributeBean.getAttributeDefinition().getLabel() + " (" + attributeBean.getAttributeDefinition().getAttributeUid() + ")");
      }
    }
  }

  /**
   * Removes beans whose attribute definition no longer matches the one in the attribute code type.
   */
  protected void verifyAttributeBeans(IDomainKey domainKey, List<AttributeBean> beans) throws ProcessingException {
    // get the code type containing the actual valid attribute-definitions
    IAttributeCodeType codeType = AttributeUtility.getAttributeCodeType(domainKey.getDescriptor());
    // Without a code type no definition can be checked, so all beans are dropped and nothing is
    // stored.
    if (codeType == null) {
      beans.clear();
      return;
    }
    // loop through all defined attributes and remove all, that are invalid
    Iterator<AttributeBean> iterator = beans.iterator();
    while (iterator.hasNext()) {
      AttributeBean attributeBean = iterator.next();
      AttributeDefinition actualDefinition = attributeBean.getAttributeDefinition();
      AttributeDefinition expectedDefinition = findAttributeDefinition(codeType, actualDefinition.getAttributeUid());
      // A bean with a null sql name is always kept. Otherwise it is kept only if its definition
      // still exists in the code type, equals the current one, and has the same sql name and field
      // type uid. For example, a bean whose sql name is "A" while the code type now says "B" is
      // removed and not stored.
      if (actualDefinition.getSqlAttributeName() == null
          || (expectedDefinition != null
          && actualDefinition.equals(expectedDefinition)
          && actualDefinition.getSqlAttributeName().equals(expectedDefinition.getSqlAttributeName())
          && actualDefinition.getFieldTypeUid().equals(expectedDefinition.getFieldTypeUid()))) {
        // valid
      }
      else {
        // invalid --> remove
        iterator.remove();
      }
    }
  }

  @Override
  public <T extends IDomainKey> int remove(T domainKey) throws ProcessingException {
    // Deletes all attribute values of the entity and returns the count reported by the adapter. If
    // no adapter exists for the descriptor, the error is logged and 0 is returned.
    IAttributeServerDomainAdapter<T, ?> domainAdapter = (IAttributeServerDomainAdapter<T, ?>) AttributeUtility.getAdapter(IAttributeServerDomainAdapter.class, domainKey.getDescriptor());
    if (domainAdapter != null) {
      return domainAdapter.remove(domainKey);
    }
    else {
      LOG.error("No domain Adpater found for: " + domainKey.getDescriptor());
      return 0;
    }
  }

  @Override
  public void resolveDisplayText(Uid languageUid, AttributeBean... attributeBeans) throws ProcessingException {
    // A null array is ignored. The locale is switched as in loadAttributeBeans so that TEXTS and
    // the date and number formats use the target language.
    if (attributeBeans == null) {
      return;
    }
    ILanguageCode targetLanguage = CODES.getCodeType(LanguageCodeType.class).getCode(languageUid);
    Locale oldLocale = LocaleThreadLocal.get();
    try {
      if (targetLanguage != null && !CompareUtility.equals(oldLocale, targetLanguage.getLocale())) {
        LocaleThreadLocal.set(targetLanguage.getLocale());
      }

      // process attribute beans
      for (AttributeBean attribute : attributeBeans) {
        LookupCall lookupCall = null;
        StringBuilder sb = null;
        // Each field type uid chooses how the display text is built; beans of any unlisted type
        // keep their existing display text.
        switch (Uid.intValue(attribute.getAttributeDefinition().getFieldTypeUid())) {
          case 103279:
            // checkbox
            Boolean checkboxValue = TypeCastUtility.castValue(attribute.getValue(), Boolean.class);
            attribute.setDisplayText(checkboxValue == null ? null : checkboxValue ? TEXTS.get("Yes") : TEXTS.get("No"));
            break;
          case 103280:
            attribute.setDisplayText(attribute.getValueDate() == null ? null : DateUtility.formatDate(attribute.getValueDate()));
            break;
          case 103281:
            attribute.setDisplayText(attribute.getValueDate() == null ? null : DateUtility.formatDateTime(attribute.getValueDate()));
            break;
          case 103282:
            attribute.setDisplayText(attribute.getValueDecimal() == null ? null : NumberUtility.format(attribute.getValueDecimal()));
            break;
          case 103283:
            attribute.setDisplayText(NumberUtility.format(attribute.getValueLong()));
            break;
          case 103284:
            lookupCall = attribute.getAttributeDefinition().getLookupCall();
            // With no lookup call, or no non-null key in the list, the display text is cleared.
            if (lookupCall == null || !ArrayUtility.containsAnyNonNullElement(attribute.getValueListAttributeValueKey())) {
              attribute.setDisplayText(null);
              break;
            }
            // resolve valueValueKey via LookupCall
            sb = new StringBuilder();
            // Runs one lookup per key and uses the text of the first row. Keys with no rows or an
            // empty text are skipped, and the rest are joined with ", ". For example, keys
            // resolving to "Red", "" and "Blue" give "Red, Blue".
            for (Uid item : attribute.getValueListAttributeValueKey()) {
              lookupCall.setKey(item);
              LookupRow[] rows = lookupCall.getDataByKey();
              if (rows.length > 0 && !StringUtility.isNullOrEmpty(rows[0].getText())) {
                if (sb.length() > 0) {
                  sb.append(", ");
                }
                sb.append(rows[0].getText());
              }
            }
            // A result with no usable text becomes null instead of an empty string.
            attribute.setDisplayText(sb.length() == 0 ? null : sb.toString());
            break;
          case 103286:
            lookupCall = attribute.getAttributeDefinition().getLookupCall();
            if (lookupCall == null || attribute.getValueDomainKey() == null) {
              attribute.setDisplayText(null);
              break;
            }
            // resolve valueValueKey via LookupCall
            lookupCall.setKey(attribute.getValueDomainKey());
            LookupRow[] rows = lookupCall.getDataByKey();
            attribute.setDisplayText(rows.length == 0 || StringUtility.isNullOrEmpty(rows[0].getText()) ? null : rows[0].getText());
            break;
          case 103288:
          case 103289:
            // text
            attribute.setDisplayText(attribute.getValueString());
            break;
        }
      }
    }
    finally {
      // Restores the caller's locale even when a lookup throws, so later work on this thread is
      // not left in the target language.
      if (!CompareUtility.equals(oldLocale, LocaleThreadLocal.get())) {
        LocaleThreadLocal.set(oldLocale);
      }
    }
  }

}
