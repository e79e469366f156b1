/*
 * Implements a Hibernate SQLFunction that renders no SQL function call, only a column reference,
 * while reporting a fixed return type so HQL treats the expression as that type. With one argument
 * it returns an alias.attribute reference unchanged. With two arguments it joins the alias taken
 * from the first argument to the unquoted physical name from the second.
 */
package com.drasavo.crm.server.core.persistence.ycolumn;

import java.util.Arrays;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.QueryException;
import org.hibernate.dialect.function.SQLFunction;
import org.hibernate.engine.spi.Mapping;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.type.Type;

/**
 * Renders a virtual sql-function "dynamicPhysicalColumn_*" as the physical column name.
 */
public class YColumnVirtualFunction implements SQLFunction {

  private Type m_returnType;

  /**
   * A null type is rejected up front, so getReturnType never returns null.
   */
  public YColumnVirtualFunction(Type returnType) {
    if (returnType == null) {
      throw new HibernateException("returnType is null");
    }
    m_returnType = returnType;
  }

  @Override
  public boolean hasArguments() {
    return true;
  }

  @Override
  public boolean hasParenthesesIfNoArguments() {
    return true;
  }

  @Override
  public Type getReturnType(Type columnType, Mapping mapping) {
    return m_returnType;
  }

  @Override
  public String render(Type columnType, List args, SessionFactoryImplementor factory) {
    String aliasedAttributeName = (String) args.get(0);
    if (args.size() == 1) {
      // The split is on a literal dot, and exactly two parts are required; for example,
      // "r.isActive" passes and "isActive" throws.
      String[] aliasedAttributeNameParts = aliasedAttributeName.split("[.]");
      if (aliasedAttributeNameParts.length != 2) {
        throw new QueryException(getClass().getSimpleName() + " single parameter version: aliasedAttributeName must be of form alias.attributeName: " + Arrays.toString(aliasedAttributeNameParts));
      }
      if (aliasedAttributeName.charAt(0) == '\'' || aliasedAttributeName.charAt(aliasedAttributeName.length() - 1) == '\'') {
        throw new QueryException(getClass().getSimpleName() + " single parameter version: aliasedAttributeName must not be inside quotes '...': " + aliasedAttributeName);
      }
      //return aliased attribute name
      return (String) args.get(0);
    }
    else if (args.size() == 2) {
      String prefix;
      // The QUALIFIER_NONE token yields an unprefixed column name.
      if (YColumnUtility.QUALIFIER_NONE.equals(aliasedAttributeName)) {
        prefix = "";
      }
      else {
        // Only the part before the first dot is kept. For example, "r.isActive" with "'IS_ACTIVE'"
        // renders r.IS_ACTIVE.
        String[] aliasedTemplate = aliasedAttributeName.split("[.]");
        if (aliasedTemplate.length < 2) {
          throw new QueryException(getClass().getSimpleName() + " aliasedTemplate must be of form alias.anyColumnName: " + Arrays.toString(aliasedTemplate));
        }
        prefix = aliasedTemplate[0] + ".";
      }
      String quotedName = (String) args.get(1);
      // The quotes are required at both ends, and only the text between them is emitted.
      if (quotedName.charAt(0) == '\'' && quotedName.charAt(quotedName.length() - 1) == '\'') {
        return prefix + quotedName.substring(1, quotedName.length() - 1);
      }
      else {
        throw new QueryException(getClass().getSimpleName() + " quotedName must be inside quotes '...': " + quotedName);
      }
    }
    else {
      throw new QueryException(getClass().getSimpleName() + " requires 1 (aliasedAttributeName) or 2 arguments (aliasedTemplate,quotedName): " + args);
    }
  }

}
