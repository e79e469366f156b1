package com.drasavo.crm.shared.core.configuration.code;

import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;
import org.eclipse.scout.rt.shared.services.common.code.ICodeVisitor;

/**
 * Base of the code types keyed by {@link Uid}. The id of a code type is its static <code>ID</code>
 * field; its codes are the rows {@link #execLoadCodes()} returns (rows with a parent key hang below
 * their parent), by default the codes declared as nested classes with a static <code>UID</code> field. A code
 * type built with {@link #getProgrammedCodeType(Class)} holds only those declared codes.
 */
public abstract class AbstractCoreCodeType<C extends ICoreCode> implements ICoreCodeType {
  private static final long serialVersionUID = 1L;
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(AbstractCoreCodeType.class);

  /**
   * LinkedHashMap keeps the row order. When several codes share an ext key, getCodeByExtKey
   * returns the first one in that order.
   */
  private final Map<Uid, ICoreCode> m_allCodes = new LinkedHashMap<Uid, ICoreCode>();
  /**
   * Codes without a known parent are kept here; getCodes and visit start from them.
   */
  private final List<ICoreCode> m_rootCodes = new ArrayList<ICoreCode>();
  private String m_text;

  public AbstractCoreCodeType() {
    this(true);
  }

  /**
   * getConfiguredText and execLoadCodes run inside the constructor, before any subclass field is
   * initialized.
   */
  protected AbstractCoreCodeType(boolean loadCodes) {
    m_text = getConfiguredText();
    if (loadCodes) {
      try {
        setRows(execLoadCodes());
      }
      catch (ProcessingException e) {
        // A failed load is only logged, and the code type is then left with no codes.
        LOG.error("failed loading the codes of " + getClass().getName(), e);
      }
    }
  }

  /**
   * @return a new instance of the code type holding only the codes declared in java, null if the class is no
   *         {@link AbstractCoreCodeType}
   */
  public static AbstractCoreCodeType getProgrammedCodeType(Class<? extends ICodeType> codeTypeClass) {
    if (codeTypeClass == null || !AbstractCoreCodeType.class.isAssignableFrom(codeTypeClass)) {
      return null;
    }
    try {
      // The default constructor already loads the codes; setRows below replaces them with the
      // declared codes only.
      AbstractCoreCodeType ct = (AbstractCoreCodeType) codeTypeClass.newInstance();
      List<CoreCodeRow> rows = new ArrayList<CoreCodeRow>();
      collectProgrammedRows(codeTypeClass, null, ct.getConfiguredCodeRowType(), rows);
      ct.setRows(rows.toArray(new CoreCodeRow[rows.size()]));
      return ct;
    }
    catch (Exception e) {
      LOG.error("cannot create the programmed code type " + codeTypeClass, e);
      return null;
    }
  }

  private static void collectProgrammedRows(Class<?> container, Uid parentUid, Class<? extends CoreCodeRow> rowType, List<CoreCodeRow> rows) throws ReflectiveOperationException {
    // Sort numbers restart for each container, so siblings get 10, 20, 30 in the order
    // getDeclaredClasses returns, which the JVM does not fix.
    int sortNo = 0;
    for (Class<?> c : container.getDeclaredClasses()) {
      Uid uid = readUid(c);
      if (uid == null) {
        continue;
      }
      CoreCodeRow row = rowType.newInstance();
      row.setKey(uid);
      // A trailing "Code" is dropped from the name: AbsoluteCode gives the text "Absolute", and a
      // class named Other keeps "Other".
      row.setText(c.getSimpleName().endsWith("Code") ? c.getSimpleName().substring(0, c.getSimpleName().length() - 4) : c.getSimpleName());
      row.setParentKey(parentUid);
      row.setActive(true);
      row.setSortNo(sortNo += 10);
      rows.add(row);
      // The recursion makes classes nested in a code its child codes. A class without UID is
      // skipped together with everything nested in it.
      collectProgrammedRows(c, uid, rowType, rows);
    }
  }

  private static Uid readUid(Class<?> c) {
    try {
      Field f = c.getField("UID");
      // Only a static field holding a Uid counts. A missing, non-static or other-typed field
      // yields null.
      if (Modifier.isStatic(f.getModifiers()) && f.get(null) instanceof Uid) {
        return (Uid) f.get(null);
      }
    }
    catch (Exception e) {
      // not a code
    }
    return null;
  }

  /**
   * @return the row type of the codes, the type {@link #createCode(CoreCodeRow)} gets, also for the codes declared
   *         as nested classes
   */
  protected Class<? extends CoreCodeRow> getConfiguredCodeRowType() {
    return CoreCodeRow.class;
  }

  /**
   * @return the codes of the code type, by default those declared as nested classes
   */
  protected CoreCodeRow[] execLoadCodes() throws ProcessingException {
    List<CoreCodeRow> rows = new ArrayList<CoreCodeRow>();
    try {
      collectProgrammedRows(getClass(), null, getConfiguredCodeRowType(), rows);
    }
    catch (ReflectiveOperationException e) {
      throw new ProcessingException("cannot create the code rows of " + getClass().getName(), e);
    }
    return rows.toArray(new CoreCodeRow[rows.size()]);
  }

  /**
   * @return the code for a row; override to create code type specific codes
   */
  protected ICoreCode createCode(CoreCodeRow row) {
    return new CoreCode(row);
  }

  /**
   * There are two passes: every code is created first, so a child may name a parent that comes
   * later in the rows.
   */
  private void setRows(CoreCodeRow[] rows) {
    m_allCodes.clear();
    m_rootCodes.clear();
    if (rows == null) {
      return;
    }
    for (CoreCodeRow row : rows) {
      // Rows that are null or have no key are dropped. For a repeated key, the code of the last
      // such row is kept.
      if (row != null && row.getKey() != null) {
        ICoreCode code = createCode(row);
        if (code instanceof CoreCode) {
          ((CoreCode) code).setCodeType(this);
        }
        m_allCodes.put(row.getKey(), code);
      }
    }
    for (CoreCodeRow row : rows) {
      if (row == null || row.getKey() == null) {
        continue;
      }
      ICoreCode code = m_allCodes.get(row.getKey());
      ICoreCode parent = row.getParentKey() != null ? m_allCodes.get(row.getParentKey()) : null;
      // A row whose parent key is unknown or names itself becomes a root code, and so does a code
      // that is not a CoreCode.
      if (parent instanceof CoreCode && parent != code && code instanceof CoreCode) {
        ((CoreCode) parent).addChildCode(code);
        ((CoreCode) code).setParentCode(parent);
      }
      else {
        m_rootCodes.add(code);
      }
    }
  }

  public String getConfiguredText() {
    return null;
  }

  /**
   * @return the static ID of the code type class
   */
  @Override
  public Long getId() {
    return CoreUtility.getCodeTypeId(getClass());
  }

  @Override
  public String getText() {
    return m_text;
  }

  @Override
  public String getIconId() {
    return null;
  }

  @Override
  public int getMaxLevel() {
    return Integer.MAX_VALUE;
  }

  @Override
  public IDomainKeyDescriptor getDomainKeyDescriptor() {
    return Uid.DESCRIPTOR;
  }

  @SuppressWarnings("unchecked")
  @Override
  public C getCode(Object id) {
    // The lookup is by Uid key, so an id of another type returns null.
    return id != null ? (C) m_allCodes.get(id) : null;
  }

  @SuppressWarnings("unchecked")
  @Override
  public C getCodeByExtKey(Object extKey) {
    if (extKey == null) {
      return null;
    }
    for (ICoreCode c : m_allCodes.values()) {
      if (extKey.equals(c.getExtKey())) {
        return (C) c;
      }
    }
    return null;
  }

  @Override
  public ICoreCode[] getCodes() {
    // Without a flag, only active codes are returned.
    return getCodes(true);
  }

  @Override
  public ICoreCode[] getCodes(boolean activeOnly) {
    // Only root codes are returned here; their children are reached through getChildCodes.
    List<ICoreCode> list = new ArrayList<ICoreCode>();
    for (ICoreCode c : m_rootCodes) {
      if (!activeOnly || c.isActive()) {
        list.add(c);
      }
    }
    return list.toArray(new ICoreCode[list.size()]);
  }

  @Override
  public void visit(ICodeVisitor visitor) {
    visit(visitor, true);
  }

  @Override
  public void visit(ICodeVisitor visitor, boolean activeOnly) {
    for (ICoreCode c : getCodes(activeOnly)) {
      visitRec(visitor, c, 0, activeOnly);
    }
  }

  /**
   * visits the code, then (unless the visitor returns false) its children
   */
  private static void visitRec(ICodeVisitor visitor, ICoreCode code, int level, boolean activeOnly) {
    // Returning false skips this code's subtree but not its siblings.
    if (!visitor.visit(code, level)) {
      return;
    }
    for (ICoreCode c : code.getChildCodes(activeOnly)) {
      visitRec(visitor, c, level + 1, activeOnly);
    }
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "[" + m_allCodes.size() + " codes]";
  }
}
