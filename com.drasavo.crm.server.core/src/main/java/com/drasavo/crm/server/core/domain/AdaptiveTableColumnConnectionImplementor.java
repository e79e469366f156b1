/*
 * Adjusts the SQL connection of two Hibernate-mapped columns. It acts when exactly one side is a
 * dynamic domain key type, meaning an IDomainKeyUserType with no key descriptor. In that case the
 * other side's fixed key id is prepended as a literal first column name. The possibly extended
 * column arrays are then passed to connectDefault.
 */
package com.drasavo.crm.server.core.domain;

import com.drasavo.crm.server.core.persistence.htypes.IDomainKeyUserType;

import org.eclipse.scout.rt.persistence.sql92.DefaultTableColumnConnectionImplementor;
import org.hibernate.type.CompositeCustomType;
import org.hibernate.type.CustomType;
import org.hibernate.type.Type;

/**
 * @see DefaultTableColumnConnectionImplementor
 */
@SuppressWarnings("deprecation")
public class AdaptiveTableColumnConnectionImplementor extends DefaultTableColumnConnectionImplementor {

  @Override
  public String connectColumnAndColumn(Type type1, String[] columnNames1, Type type2, String[] columnNames2) {
    boolean dyn1 = isDynamicDomainKeyType(type1);
    boolean dyn2 = isDynamicDomainKeyType(type2);
    // When both sides are dynamic or neither is, the column names pass through unchanged.
    if (!dyn1 || !dyn2) {
      if ((!dyn1) && dyn2) {
        //expand type1 by keyId
        IDomainKeyUserType userType1 = extractDomainKeyUserType(type1);
        // A null user type means the fixed side is not a domain-key type, so nothing is prepended.
        if (userType1 != null) {
          String[] newColumnNames = new String[columnNames1.length + 1];
          // For a key id of 42 and columns ["T.ID"], the new array is ["42", "T.ID"].
          newColumnNames[0] = userType1.getKeyDescriptor().getKeyId() + "";
          System.arraycopy(columnNames1, 0, newColumnNames, 1, columnNames1.length);
          columnNames1 = newColumnNames;
        }
      }
      else if (dyn1 && !dyn2) {
        //expand type2 by keyId
        IDomainKeyUserType userType2 = extractDomainKeyUserType(type2);
        if (userType2 != null) {
          String[] newColumnNames = new String[columnNames2.length + 1];
          newColumnNames[0] = userType2.getKeyDescriptor().getKeyId() + "";
          System.arraycopy(columnNames2, 0, newColumnNames, 1, columnNames2.length);
          columnNames2 = newColumnNames;
        }
      }
    }
    return connectDefault(type1, columnNames1, type2, columnNames2);
  }

  protected boolean isDynamicDomainKeyType(Type type) {
    IDomainKeyUserType userType = extractDomainKeyUserType(type);
    if (userType != null && userType.getKeyDescriptor() == null) {
      return true;
    }
    else {
      return false;
    }
  }

  protected IDomainKeyUserType extractDomainKeyUserType(Type type) {
    // Both single-column CustomType and multi-column CompositeCustomType wrappers are unwrapped to
    // reach the user type.
    if (type instanceof CustomType && ((CustomType) type).getUserType() instanceof IDomainKeyUserType) {
      return (IDomainKeyUserType) ((CustomType) type).getUserType();
    }
    if (type instanceof CompositeCustomType && ((CompositeCustomType) type).getUserType() instanceof IDomainKeyUserType) {
      return (IDomainKeyUserType) ((CompositeCustomType) type).getUserType();
    }
    return null;
  }
}
