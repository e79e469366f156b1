/*
 * Query-builder parts that map the business product entity and its attributes to SQL. Two entity
 * parts give the business product table an alias: one stands alone with no parent, and the other
 * is joined one-to-many under a business part through the business key. Each attribute part
 * returns one column of that alias. The base price part also joins the product table and reads
 * that table's net price. Every part gets a fresh alias from its builder, so several instances in
 * one query do not clash.
 */
package com.drasavo.crm.server.core.business;

import com.drasavo.crm.server.core.business.product.BsiBusinessProduct_aliased;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

/**
 * Holds only nested types; the private constructor prevents creating instances.
 */
public final class BusinessProductBuilderParts implements DataModelConstants {

  private BusinessProductBuilderParts() {
  }

  public interface IBusinessProductEntityPart extends IEntityPart {

    BsiBusinessProduct_aliased getBusinessProduct();
  }

  public interface IBusinessToBusinessProductEntityPart extends IJoinedEntityPart<BusinessBuilderParts.IBusinessEntityPart>, IBusinessProductEntityPart {
  }

  /**
   * Takes an alias with prefix "bp" from the builder in the constructor, so each part has its own
   * alias; the composite key column is the primary attribute that other parts join against.
   */
  public abstract static class AbstractBusinessProductEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements IBusinessProductEntityPart {

    private final BsiBusinessProduct_aliased m_businessProduct;

    protected AbstractBusinessProductEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      m_businessProduct = new BsiBusinessProduct_aliased(getBuilder().newAlias("bp"));
    }

    @Override
    public BsiBusinessProduct_aliased getBusinessProduct() {
      return m_businessProduct;
    }

    @Override
    public String getPrimaryAttribute() {
      return m_businessProduct.compositeKey;
    }
  }

  public static class BusinessProductEntityPart extends AbstractBusinessProductEntityPart<IEntityPart> implements IBusinessProductEntityPart {

    /**
     * Has no parent, so it selects directly from the business product table; the entity argument
     * is not read.
     */
    public BusinessProductEntityPart(IQueryBuilder builder, BusinessDataModelItems.BusinessProductsEntity entity) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getBusinessProduct().TABLE;
    }
  }

  public static class BusinessToBusinessProductEntityPart extends AbstractBusinessProductEntityPart<BusinessBuilderParts.IBusinessEntityPart> implements IBusinessToBusinessProductEntityPart {

    /**
     * Uses the parent's builder, so this part and the business part build one shared query.
     */
    public BusinessToBusinessProductEntityPart(BusinessBuilderParts.IBusinessEntityPart parent, BusinessDataModelItems.BusinessProductsEntity entity) {
      super(parent.getBuilder(), parent);
    }

    /**
     * A business can have many product rows, so the join uses joinConstraint, and
     * manyToOneJoinAttribute returns null.
     */
    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public QL.ICondition joinConstraint() {
      // Joins a product row whenever its businessKey equals the parent business's primary
      // attribute.
      return QL.eq(getParent().getPrimaryAttribute(), getBusinessProduct().businessKey);
    }

    @Override
    protected CharSequence tableClause() {
      return getBusinessProduct().TABLE;
    }
  }

  public static class BusinessProductCountAttributePart extends AbstractColumnPartByAttribute<IBusinessToBusinessProductEntityPart, BusinessDataModelItems.BusinessProductCountAttribute> {

    public BusinessProductCountAttributePart(IBusinessToBusinessProductEntityPart parent, BusinessDataModelItems.BusinessProductCountAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    /**
     * Prefixing DISTINCT means product rows A, A, B give two values, so a product listed twice on
     * one business is seen once.
     */
    @Override
    protected CharSequence columnClause() {
      return new StringBuilder("DISTINCT ").append(getParent().getBusinessProduct().productUid).toString();
    }
  }

  public static class BusinessProductAttributePart extends AbstractColumnPartByAttribute<IBusinessProductEntityPart, BusinessDataModelItems.BusinessProductAttribute> {

    public BusinessProductAttributePart(IBusinessProductEntityPart parent, BusinessDataModelItems.BusinessProductAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getBusinessProduct().productUid;
    }
  }

  public static class BusinessProductQuantityAttributePart extends AbstractColumnPartByAttribute<IBusinessProductEntityPart, BusinessDataModelItems.BusinessProductQuantityAttribute> {

    public BusinessProductQuantityAttributePart(IBusinessProductEntityPart parent, BusinessDataModelItems.BusinessProductQuantityAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getBusinessProduct().quantity;
    }
  }

  public static class BusinessProductDiscountPercentAttributePart extends AbstractColumnPartByAttribute<IBusinessProductEntityPart, BusinessDataModelItems.BusinessProductDiscountPercentAttribute> {

    public BusinessProductDiscountPercentAttributePart(IBusinessProductEntityPart parent, BusinessDataModelItems.BusinessProductDiscountPercentAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getBusinessProduct().discount;
    }
  }

  public static class BusinessProductFinalPriceAttributePart extends AbstractColumnPartByAttribute<IBusinessProductEntityPart, BusinessDataModelItems.BusinessProductFinalPriceAttribute> {

    public BusinessProductFinalPriceAttributePart(IBusinessProductEntityPart parent, BusinessDataModelItems.BusinessProductFinalPriceAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // The final price is the netPrice stored on the business product row, unlike the base price,
      // which comes from the product table.
      return getParent().getBusinessProduct().netPrice;
    }
  }

  /**
   * Reads the base price from the product table under its own alias "p", joined on productUid =
   * product key. The join is added to both the column and the constraint contributions, so either
   * use brings the product table into the query.
   */
  public static class BusinessProductBasePriceAttributePart extends AbstractColumnPartByAttribute<IBusinessProductEntityPart, BusinessDataModelItems.BusinessProductBasePriceAttribute> {

    private final BsiUcProduct_aliased m_product;

    public BusinessProductBasePriceAttributePart(IBusinessProductEntityPart parent, BusinessDataModelItems.BusinessProductBasePriceAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_product = new BsiUcProduct_aliased(getBuilder().newAlias("p"));
    }

    @Override
    protected CharSequence columnClause() {
      return m_product.netPrice;
    }

    @Override
    public IContribution createColumns() {
      return super.createColumns().join(m_product.TABLE, QL.eq(getParent().getBusinessProduct().productUid, m_product.key));
    }

    @Override
    public IContribution createConstraints() {
      return super.createConstraints().join(m_product.TABLE, QL.eq(getParent().getBusinessProduct().productUid, m_product.key));
    }
  }
}
