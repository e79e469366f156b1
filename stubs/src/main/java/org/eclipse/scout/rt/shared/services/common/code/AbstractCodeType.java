/*
 * Stand-in for the framework's code type base class, written from the project's callers: a code type holds the
 * codes declared as its inner AbstractCode classes (in @Order order) plus the rows execLoadCodes() returns; rows
 * with a parent key hang below their parent code.
 */
package org.eclipse.scout.rt.shared.services.common.code;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;

public abstract class AbstractCodeType<T> implements ICodeType<T> {
  private static final long serialVersionUID = 1L;
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(AbstractCodeType.class);

  private String m_text;
  private String m_iconId;
  private int m_maxLevel;
  private final Map<Object, ICode> m_rootCodes = new LinkedHashMap<Object, ICode>();

  public AbstractCodeType() {
    initConfig();
  }

  protected void initConfig() {
    m_text = getConfiguredText();
    m_iconId = getConfiguredIconId();
    m_maxLevel = getConfiguredMaxLevel();
    try {
      loadCodes();
    }
    catch (ProcessingException e) {
      LOG.error("Failed to load the codes of " + getClass().getName(), e);
    }
  }

  protected void loadCodes() throws ProcessingException {
    m_rootCodes.clear();
    for (AbstractCode<Object> code : CodeUtility.<Object> createInnerCodes(this)) {
      code.initCode(this);
      m_rootCodes.put(code.getId(), code);
    }
    CodeRow[] rows = execLoadCodes();
    if (rows == null) {
      return;
    }
    Map<Object, AbstractCode<Object>> created = new LinkedHashMap<Object, AbstractCode<Object>>();
    for (CodeRow row : rows) {
      if (row != null) {
        created.put(row.getKey(), new P_RowCode(row));
      }
    }
    for (AbstractCode<Object> code : created.values()) {
      code.initCode(this);
      Object parentKey = ((P_RowCode) code).getRow().getParentKey();
      AbstractCode<Object> parent = parentKey == null ? null : created.get(parentKey);
      if (parent == null && parentKey != null) {
        parent = (AbstractCode<Object>) getCode(parentKey);
      }
      if (parent != null && parent != code) {
        parent.addChildCodeInternal(code);
      }
      else {
        m_rootCodes.put(code.getId(), code);
      }
    }
  }

  /**
   * Returns the codes of this type loaded from elsewhere (database, service); null or empty when there are none.
   */
  public CodeRow[] execLoadCodes() throws ProcessingException {
    return null;
  }

  /**
   * Sorts the rows in place by the given columns (first column first); nulls sort first.
   */
  protected void sortData(Object[][] data, final int... sortColumns) {
    if (data == null) {
      return;
    }
    Arrays.sort(data, new Comparator<Object[]>() {
      @Override
      @SuppressWarnings("unchecked")
      public int compare(Object[] a, Object[] b) {
        for (int col : sortColumns) {
          Object x = col < a.length ? a[col] : null;
          Object y = col < b.length ? b[col] : null;
          int c;
          if (x == y) {
            c = 0;
          }
          else if (x == null) {
            c = -1;
          }
          else if (y == null) {
            c = 1;
          }
          else if (x instanceof Comparable && x.getClass().isInstance(y)) {
            c = ((Comparable<Object>) x).compareTo(y);
          }
          else {
            c = x.toString().compareTo(y.toString());
          }
          if (c != 0) {
            return c;
          }
        }
        return 0;
      }
    });
  }

  protected CodeRow[] createCodeRowArray(Object[][] data) {
    return createCodeRowArray(data, Integer.MAX_VALUE);
  }

  /**
   * One CodeRow per data row, reading the columns 0..maxColumnIndex.
   */
  protected CodeRow[] createCodeRowArray(Object[][] data, int maxColumnIndex) {
    if (data == null) {
      return new CodeRow[0];
    }
    CodeRow[] rows = new CodeRow[data.length];
    for (int i = 0; i < data.length; i++) {
      rows[i] = new CodeRow(data[i], maxColumnIndex);
    }
    return rows;
  }

  public String getConfiguredText() {
    return null;
  }

  public String getConfiguredIconId() {
    return null;
  }

  /**
   * Whether the codes form a tree; rows with a parent key always hang below their parent.
   */
  public boolean getConfiguredIsHierarchy() {
    return false;
  }

  public int getConfiguredMaxLevel() {
    return Integer.MAX_VALUE;
  }

  @Override
  public String getText() {
    return m_text;
  }

  @Override
  public String getIconId() {
    return m_iconId;
  }

  @Override
  public int getMaxLevel() {
    return m_maxLevel;
  }

  @Override
  public ICode getCode(Object id) {
    ICode c = m_rootCodes.get(id);
    if (c != null) {
      return c;
    }
    for (ICode root : m_rootCodes.values()) {
      c = ((AbstractCode<?>) root).getChildCode(id);
      if (c != null) {
        return c;
      }
    }
    return null;
  }

  @Override
  public ICode getCodeByExtKey(Object extKey) {
    for (ICode root : m_rootCodes.values()) {
      if (extKey != null && extKey.equals(root.getExtKey())) {
        return root;
      }
      ICode c = ((AbstractCode<?>) root).getChildCodeByExtKey(extKey);
      if (c != null) {
        return c;
      }
    }
    return null;
  }

  @Override
  public ICode[] getCodes() {
    return getCodes(true);
  }

  @Override
  public ICode[] getCodes(boolean activeOnly) {
    List<ICode> list = new ArrayList<ICode>();
    for (ICode c : m_rootCodes.values()) {
      if (!activeOnly || c.isActive()) {
        list.add(c);
      }
    }
    return list.toArray(new ICode[list.size()]);
  }

  @Override
  public void visit(ICodeVisitor visitor) {
    visit(visitor, true);
  }

  @Override
  public void visit(ICodeVisitor visitor, boolean activeOnly) {
    for (ICode c : getCodes(activeOnly)) {
      ((AbstractCode<?>) c).visit(visitor, 0, activeOnly);
    }
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "[id=" + getId() + "]";
  }

  /**
   * A code built from a row that execLoadCodes returned.
   */
  private static final class P_RowCode extends AbstractCode<Object> {
    private static final long serialVersionUID = 1L;
    private final CodeRow m_codeRow;

    P_RowCode(CodeRow row) {
      super(row);
      m_codeRow = row;
    }

    CodeRow getRow() {
      return m_codeRow;
    }
  }
}
