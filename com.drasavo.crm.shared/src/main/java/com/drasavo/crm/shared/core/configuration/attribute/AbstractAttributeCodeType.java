/*
 * Loads the attribute codes of a code type through IAttributeCodeProcessService and builds each
 * code so that its attribute definition points back to the code type that loaded it. execLoadCodes
 * fetches AttributeCodeRow rows by the id of the concrete subclass. createCode wraps each row in
 * an AttributeCode, converting a plain CoreCodeRow into an attribute row first. The key type is
 * found by searching the registered attribute adapters for one whose code type has this exact
 * class, and the getCodes overloads narrow the inherited arrays to AttributeCode[].
 */
package com.drasavo.crm.shared.core.configuration.attribute;

import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKeyAdapter;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;

/**
 * Attribute code type: its codes carry their attribute definitions (read through
 * {@link IAttributeCodeProcessService}). Subclasses tell the key type of the items the attributes
 * belong to ({@link #getDomainKeyDescriptor()}).
 */
public abstract class AbstractAttributeCodeType extends AbstractSqlCodeType<IAttributeCode> implements IAttributeCodeType {
  private static final long serialVersionUID = 1L;

  @Override
  protected CoreCodeRow[] execLoadCodes() throws ProcessingException {
    IAttributeCodeProcessService svc = SERVICES.getService(IAttributeCodeProcessService.class);
    // When no service is registered, the code type loads with no codes instead of failing.
    if (svc == null) {
      return new CoreCodeRow[0];
    }
    // The id comes from the concrete subclass, so each subclass reads only its own rows.
    List<AttributeCodeRow> rows = svc.loadAttributeCodeRows(CoreUtility.getCodeTypeId(getClass()), AttributeCodeRow.class);
    return rows.toArray(new CoreCodeRow[rows.size()]);
  }

  /**
   * The key type of the items whose attribute adapter (DomainRegistry.registerAdapter) holds this code type.
   */
  @Override
  public IDomainKeyDescriptor getDomainKeyDescriptor() {
    for (IAttributeDomainAdapter adapter : DomainRegistry.getAdapters(IAttributeDomainAdapter.class)) {
      IAttributeCodeType codeType = adapter.getAttributeCodeType();
      // Classes are compared exactly, so a subclass of a registered code type does not match its
      // parent's adapter; the first matching adapter wins.
      if (codeType != null && codeType.getClass() == getClass()) {
        return ((IDomainKeyAdapter) adapter).getDomainKeyDescriptor();
      }
    }
    return super.getDomainKeyDescriptor();
  }

  @Override
  protected ICoreCode createCode(CoreCodeRow row) {
    if (!(row instanceof AttributeCodeRow)) {
      // A plain row is copied key, text, parent key and active flag into an attribute row; its
      // definition stays null.
      AttributeCodeRow r = new AttributeCodeRow();
      r.setKey(row.getKey());
      r.setText(row.getText());
      r.setParentKey(row.getParentKey());
      r.setActive(row.isActive());
      return new AttributeCode(r);
    }
    // The back-link lets AttributeDefinition.getChildAttributes reach this code type without
    // looking it up by class.
    if (((AttributeCodeRow) row).getAttributeDefinition() != null) {
      ((AttributeCodeRow) row).getAttributeDefinition().setCodeType(this);
    }
    return new AttributeCode((AttributeCodeRow) row);
  }

  @Override
  public AttributeCode[] getCodes() {
    return getCodes(true);
  }

  @Override
  public AttributeCode[] getCodes(boolean activeOnly) {
    ICoreCode[] codes = super.getCodes(activeOnly);
    AttributeCode[] a = new AttributeCode[codes.length];
    // The copy relies on every code being an AttributeCode, as createCode builds them; a code of
    // another class would make arraycopy throw ArrayStoreException.
    System.arraycopy(codes, 0, a, 0, codes.length);
    return a;
  }
}
