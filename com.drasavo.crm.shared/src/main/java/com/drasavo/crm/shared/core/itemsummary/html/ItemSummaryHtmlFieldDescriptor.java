package com.drasavo.crm.shared.core.itemsummary.html;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.itemsummary.AbstractItemSummaryFieldDescriptor;
import com.drasavo.crm.shared.core.itemsummary.IItemSummaryCustomColumnDescriptor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Item summary field showing html content with placeholders for attribute values.
 */
public class ItemSummaryHtmlFieldDescriptor extends AbstractItemSummaryFieldDescriptor {
  /**
   * The field itself has no column; its attributes do, each implementing
   * IItemSummaryCustomColumnDescriptor.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Each attribute fills one placeholder of the content; its result column index is set only when
   * it is read by the shared query.
   */
  private final List<ItemSummaryHtmlAttributeDescriptor> m_attributeList = new ArrayList<ItemSummaryHtmlAttributeDescriptor>();
  private String m_content;

  @Override
  public String getFieldTypeLabel() {
    return "HTML";
  }

  /**
   * @return the attributes used as placeholders in the content (live list)
   */
  public List<ItemSummaryHtmlAttributeDescriptor> getAttributeList() {
    return m_attributeList;
  }

  public String getContent() {
    return m_content;
  }

  public void setContent(String content) {
    m_content = content;
  }

  /**
   * An attribute whose value fills a placeholder of the content.
   */
  public static class ItemSummaryHtmlAttributeDescriptor implements IItemSummaryCustomColumnDescriptor, Serializable {
    private static final long serialVersionUID = 1L;

    private String m_placeholderName;
    private CustomColumnDescriptor m_colDesc;
    /**
     * Null when the attribute is loaded on its own rather than by the shared query.
     */
    private Integer m_resultColumnIndex;

    /**
     * @return the name of the placeholder in the content that shows the attribute
     */
    public String getPlaceholderName() {
      return m_placeholderName;
    }

    public void setPlaceholderName(String placeholderName) {
      m_placeholderName = placeholderName;
    }

    @Override
    public CustomColumnDescriptor getColDesc() {
      return m_colDesc;
    }

    public void setColDesc(CustomColumnDescriptor colDesc) {
      m_colDesc = colDesc;
    }

    @Override
    public Integer getResultColumnIndex() {
      return m_resultColumnIndex;
    }

    @Override
    public void setResultColumnIndex(Integer resultColumnIndex) {
      m_resultColumnIndex = resultColumnIndex;
    }
  }
}
