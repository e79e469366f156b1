/*
 * Builds a tree of report placeholder descriptors from the core data model reachable from the bind
 * data's domain key, then resolves chosen placeholders to values by querying that same model.
 * contributeDescriptors finds the root entity path for the key descriptor and walks it with
 * visitEntity, visitAttributes and visitManyToOneEntities, adding one node per attribute whose
 * placeholder is the prefix, a dot and the attribute's external id. contributeValues splits each
 * placeholder back into prefix and external id, wraps each id in its own column descriptor, and
 * runs a single query through fetchDataModelValues restricted to the domain key. Columns of the
 * first result row map to placeholders in the order they were collected, and a query builder
 * wrapper passes the recipient's address key and channel into variable-address joins.
 */
package com.drasavo.crm.server.core.report.extension;

import com.drasavo.crm.server.core.address.AddressBuilderParts;
import com.drasavo.crm.server.core.address.IAddressBaseService;
import com.drasavo.crm.server.core.common.JPAOutline;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.common.qb.QueryBuilderWrapper;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.shared.core.address.AddressDataModelItems;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;
import com.drasavo.crm.shared.core.common.CoreDataModel;
import com.drasavo.crm.shared.core.common.CoreDataModelUtility;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.CustomColumnUnit;
import com.drasavo.crm.shared.core.common.CustomColumnUtility;
import com.drasavo.crm.shared.core.common.ICoreDataModelEntityWithDomainKey;
import com.drasavo.crm.shared.core.company.CompanyKeyDescriptor;
import com.drasavo.crm.shared.core.configuration.attribute.ConfigurationDataModelInjector;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.datamodel.IPartitionedDataModelService;
import com.drasavo.crm.shared.core.domain.DomainUtility;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.person.PersonKeyDescriptor;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.report.BindData;
import com.drasavo.crm.shared.core.report.PlaceholderValue;
import com.drasavo.crm.shared.core.report.ReportingPlaceholderUtility;
import com.drasavo.crm.shared.core.report.common.IVariableDescriptorNode;
import com.drasavo.crm.shared.core.report.common.VariableDescriptorGroupNode;
import com.drasavo.crm.shared.core.report.common.VariableDescriptorNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.model.AttributePath;
import org.eclipse.scout.rt.shared.data.model.DataModelUtility;
import org.eclipse.scout.rt.shared.data.model.EntityPath;
import org.eclipse.scout.rt.shared.data.model.IDataModel;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;
import org.eclipse.scout.service.SERVICES;

public class DataModelVariableExtension extends AbstractVariableExtension {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(DataModelVariableExtension.class);

  @Override
  public boolean isAdminExtension() {
    return true;
  }

  @Override
  protected boolean acceptDomainKeyDescriptor(IDomainKeyDescriptor keyDesc) {
    return true;
  }

  /**
   * Bind data for case keys is refused here, because acceptDomainKeyDescriptor lets every
   * descriptor through; for all other descriptors the superclass decides.
   */
  @Override
  public boolean accept(BindData bindData) {
    try {
      IDomainKeyDescriptor domainKeyDescriptorFromBindData = getDomainKeyDescriptorFromBindData(bindData);
      if (domainKeyDescriptorFromBindData == CaseKey.DESCRIPTOR) {
        return false;
      }
    }
    catch (ProcessingException e) {
      // A failed descriptor lookup is only logged, so the decision still falls to the superclass
      // check below.
      LOG.error(e.getMessage(), e);
    }
    return super.accept(bindData);
  }

  /**
   * The root entity is visited at level 0 and each to-one join adds one, so with 3 attributes are
   * collected from the root and from entities up to three joins away; an entity at level 3 is not
   * expanded unless it is a configuration folder entity.
   */
  protected int getConfiguredMaximumEntityDepth() {
    return 3;
  }

  @Override
  public void contributeDescriptors(IVariableDescriptorNode rootNode, BindData bindData) throws ProcessingException {
    // Without bind data or a key descriptor nothing is added to the tree.
    if (bindData == null) {
      return;
    }

    IDomainKeyDescriptor keyDesc = getDomainKeyDescriptorFromBindData(bindData);
    if (keyDesc == null) {
      return;
    }

    try {
      IDataModel dm = (IDataModel) SERVICES.getService(IPartitionedDataModelService.class).getItem(CoreDataModel.class);
      EntityPath rootEntityPath = CoreDataModelUtility.getRootEntityPathFor(dm, keyDesc);
      // Key descriptors with no root entity in the data model contribute nothing, not even an
      // empty group.
      if (rootEntityPath != null) {
        IVariableDescriptorNode parentNode = getVariableDescriptorGroupNode(bindData);
        rootNode.getChildNodes().add(parentNode);
        visitEntity(rootEntityPath, parentNode, 0);
      }
    }
    catch (UnsupportedOperationException ignore) {
      // no descriptors are contributed in this case
    }
  }

  /**
   * The group label is the domain's name; only person and company descriptors get a tooltip text,
   * all others an empty tooltip.
   */
  protected VariableDescriptorGroupNode getVariableDescriptorGroupNode(BindData bindData) throws ProcessingException {
    IDomainKeyDescriptor keyDesc = getDomainKeyDescriptorFromBindData(bindData);
    String tooltip = "";
    if (keyDesc instanceof PersonKeyDescriptor) {
      tooltip = TEXTS.get("DataModelVariableExtensionPersonTooltip");
    }
    else if (keyDesc instanceof CompanyKeyDescriptor) {
      tooltip = TEXTS.get("DataModelVariableExtensionCompanyTooltip");
    }
    return new VariableDescriptorGroupNode(DomainUtility.getName(keyDesc), tooltip);
  }

  protected IDomainKeyDescriptor getDomainKeyDescriptorFromBindData(BindData bindData) throws ProcessingException {
    return bindData.getDomainKeyDescriptor();
  }

  protected IDomainKey extractDomainKeyFromBindData(BindData bindData) {
    return bindData.getDomainKey();
  }

  /**
   * Null is treated as an empty prefix in both directions, so an attribute with external id x gets
   * the placeholder ".x", and contributeValues splits ".x" into prefix "" and id "x".
   */
  protected String getConfiguredVariablePrefix() {
    return null;
  }

  /**
   * Attributes of the current entity are always added; deeper to-one entities are only followed
   * below the depth limit, or without limit when the last path element is a configuration folder
   * entity.
   */
  protected void visitEntity(EntityPath entityPath, IVariableDescriptorNode parentNode, int level) {
    visitAttributes(entityPath, parentNode);

    boolean lastEntityIsConfigFolderEntity =
        entityPath != null &&
            !entityPath.isEmpty() &&
            ConfigurationDataModelInjector.ConfigurationFolderEntity.class.isAssignableFrom(entityPath.lastElement().getClass());

    if (lastEntityIsConfigFolderEntity || level < getConfiguredMaximumEntityDepth()) {
      visitManyToOneEntities(entityPath, parentNode, level);
    }
  }

  protected void visitManyToOneEntities(EntityPath ePath, IVariableDescriptorNode parentNode, int level) {
    if (ePath == null || ePath.isEmpty()) {
      return;
    }

    // Child entities come from the last element of the path, and each accepted one is visited with
    // the path extended by that entity.
    final IDataModelEntity[] entities = ePath.lastElement().getEntities();

    for (IDataModelEntity e : DataModelUtility.sortEntities(entities)) {
      boolean columnVisible = true;
      if (e instanceof AbstractCoreDataModelEntity) {
        columnVisible = ((AbstractCoreDataModelEntity) e).isColumnClause();
      }

      // Variable address entities are forced visible and column-visible on the entity object
      // itself, so they pass the visibility checks below at any level.
      if (e instanceof AddressDataModelItems.VariableAddressesEntity) {
        e.setVisible(true);
        columnVisible = true;
      }

      // Only to-one joins are followed, since a one-to-many join would yield several values per
      // placeholder; the entity must also be column-visible, visible or a root-level variable
      // address entity, and pass acceptEntity.
      if (columnVisible && !e.isOneToMany() && (e.isVisible() || isVariableAddressEntity(e, level)) && acceptEntity(e)) {
        IVariableDescriptorNode newParentNode = new VariableDescriptorGroupNode(e.getText(), e.getText());
        visitEntity(ePath.addToEnd(e), newParentNode, level + 1);

        // Groups that collected no attributes or subgroups are dropped, so empty branches never
        // show up in the descriptor tree.
        if (newParentNode.getChildNodes().size() > 0) {
          parentNode.getChildNodes().add(newParentNode);
        }
      }
    }
  }

  protected void visitAttributes(EntityPath ePath, IVariableDescriptorNode parentNode) {
    if (ePath == null || ePath.isEmpty()) {
      return;
    }

    CoreDataModel dm = (CoreDataModel) SERVICES.getService(IPartitionedDataModelService.class).getItem(CoreDataModel.class);
    IDataModelAttribute[] attributes = ePath.lastElement().getAttributes();
    for (IDataModelAttribute attribute : DataModelUtility.sortAttributes(attributes)) {
      boolean columnVisible = true;
      if (attribute instanceof AbstractCoreDataModelAttribute) {
        columnVisible = ((AbstractCoreDataModelAttribute) attribute).isColumnClause();
      }
      // Besides column and general visibility, attributes of type 17 are excluded and subclasses
      // can filter through acceptAttribute.
      if (columnVisible && attribute.isVisible() && attribute.getType() != 17 && acceptAttribute(attribute)) {
        String externalId = DataModelUtility.attributePathToExternalId(dm, ePath.addToEnd(attribute));
        String placeholder = StringUtility.nvl(getConfiguredVariablePrefix(), "") + "." + externalId;
        // An attribute whose placeholder would be changed by cleaning is skipped with a warning,
        // so every offered placeholder survives cleaning unchanged.
        if (CompareUtility.notEquals(placeholder, ReportingPlaceholderUtility.cleanPlaceholder(placeholder))) {
          LOG.warn("Attribute with invalid external id, cleaned placeholder differs from real placeholder: " + placeholder + " vs. " + ReportingPlaceholderUtility.cleanPlaceholder(placeholder));
          continue;
        }

        parentNode.getChildNodes().add(new VariableDescriptorNode(placeholder, attribute.getText()));
      }
    }
  }

  /**
   * Hook for subclasses; the default accepts every entity.
   */
  protected boolean acceptEntity(IDataModelEntity entity) {
    return true;
  }

  /**
   * Hook for subclasses; the default accepts every attribute.
   */
  protected boolean acceptAttribute(IDataModelAttribute attribute) {
    return true;
  }

  /**
   * True only for variable address entities met directly under the root, where level is 0.
   */
  protected boolean isVariableAddressEntity(IDataModelEntity e, int level) {
    if (e instanceof AddressDataModelItems.VariableAddressesEntity && level == 0) {
      return true;
    }
    return false;
  }

  /**
   * Each placeholder is validated on its own; valid ones are fetched together in one query, and
   * their values replace the entries in the same map.
   */
  @Override
  public void contributeValues(Map<String, PlaceholderValue> placeholderValues, BindData bindData) throws ProcessingException {
    List<VariableFetchDescription> variableFetchDescriptions = new ArrayList<VariableFetchDescription>();
    List<CustomColumnDescriptor> columnDescriptors = new ArrayList<CustomColumnDescriptor>();
    for (Map.Entry<String, PlaceholderValue> variableEntry : placeholderValues.entrySet()) {
      String placeholder = variableEntry.getKey();
      if (placeholder == null) {
        if (LOG.isDebugEnabled()) {
          LOG.debug("Value contribution's placeholder is null. Skipping.");
        }
        continue;
      }
      // The limit of 2 splits only at the first dot, so "p.a.b" gives prefix "p" and external id
      // "a.b", while a placeholder without a dot yields one part and is skipped.
      String[] parts = placeholder.split("\\.", 2);

      if (parts.length != 2) {
        if (LOG.isDebugEnabled()) {
          LOG.debug("Placeholder does not conform to expected format [Prefix].[external id]. Skipping. '" + placeholder + "'");
        }
        continue;
      }

      String prefix = parts[0];
      String externalId = parts[1];

      // Placeholders with another prefix belong to other extensions and are left untouched.
      if (CompareUtility.notEquals(StringUtility.nvl(getConfiguredVariablePrefix(), ""), prefix)) {
        if (LOG.isDebugEnabled()) {
          LOG.debug("Prefix of placeholder (" + prefix + ") differs from configured placeholder of variable extension (" + getConfiguredVariablePrefix() + "). Skipping");
        }
        continue;
      }

      // Each placeholder becomes its own single-unit column descriptor, so each one maps to
      // exactly one column of the result row.
      CustomColumnUnit unit = new CustomColumnUnit();
      unit.setAttributeExternalId(externalId);

      CustomColumnDescriptor colDesc = new CustomColumnDescriptor();
      colDesc.getColumns().add(unit);

      CoreDataModel dataModel = (CoreDataModel) SERVICES.getService(IPartitionedDataModelService.class).getItem(CoreDataModel.class);
      CustomColumnUtility.assignMultipleValuesProperty(dataModel, colDesc);
      EntityPath rootEntityPath = CoreDataModelUtility.getRootEntityPathFor(dataModel, getDomainKeyDescriptorFromBindData(bindData));

      // Placeholders whose column fails validation against the root entity path are dropped
      // silently; the attribute path is then read from the unit, whose external id the validation
      // may have migrated.
      if (!CustomColumnUtility.validateAndMigrate(dataModel, colDesc, rootEntityPath)) {
        continue;
      }
      AttributePath aPath = DataModelUtility.externalIdToAttributePath(dataModel, unit.getAttributeExternalId());

      // Both lists grow together here, so the n-th fetch description always matches the n-th
      // column descriptor and result column.
      if (aPath != null && aPath.getAttribute() != null) {
        variableFetchDescriptions.add(new VariableFetchDescription(placeholder, colDesc, aPath.getAttribute()));
        columnDescriptors.add(colDesc);
      }
      else {
        LOG.warn("Failed to determine attribute path for external id " + externalId + " (placeholder " + placeholder + ")");
      }
    }
    // No valid placeholder means no query is run.
    if (columnDescriptors.isEmpty()) {
      return;
    }

    Object[][] data = fetchDataModelValues(columnDescriptors, bindData, extractRecipientAddressKey(bindData));

    // With no data the map keeps its previous values for every placeholder.
    if (data == null || data.length == 0) {
      LOG.error("no data fetched for data model variables: " + bindData);
      return;
    }

    if (data.length > 1) {
      // only the first row is used
      LOG.error("more than one record fetched. Using first result: " + bindData);
    }

    // Columns are read by position, so row[0] belongs to the first fetch description, row[1] to
    // the second, and so on.
    Object[] row = data[0];
    int i = 0;
    for (VariableFetchDescription fetchDescriptor : variableFetchDescriptions) {
      try {
        PlaceholderValue value = formatPlaceholderValue(fetchDescriptor, row[i]);
        placeholderValues.put(fetchDescriptor.getVariableNames(), value);
      }
      catch (Throwable t) {
        LOG.error("Exception while formatting attribute value", t);
      }
      i++;
    }
  }

  /**
   * Returns null when the bind data has no recipient, which makes the query builder wrapper run
   * without a recipient address.
   */
  protected AddressKey extractRecipientAddressKey(BindData bindData) {
    return bindData.getRecipient() != null ? bindData.getRecipient().getAddressKey() : null;
  }

  /**
   * Builds a query over the root entity of the key descriptor, limited to the row whose primary
   * attribute equals the domain key, with one column per descriptor; a missing key or descriptor
   * throws IllegalArgumentException.
   */
  protected Object[][] fetchDataModelValues(List<CustomColumnDescriptor> columnDescriptors, BindData bindData, AddressKey recipientAddressKey) throws ProcessingException {
    IDomainKeyDescriptor keyDesc = getDomainKeyDescriptorFromBindData(bindData);
    IDomainKey domainKey = extractDomainKeyFromBindData(bindData);
    if (keyDesc == null || domainKey == null) {
      throw new IllegalArgumentException("domain key is null");
    }

    IQueryBuilder builderImpl = ServerDomainRegistry.newQueryBuilder();
    IQueryBuilder builder;

    // The recipient's address is loaded only to learn its channel uid, which the wrapper pairs
    // with the address key for variable-address joins.
    if (recipientAddressKey != null) {
      AbstractAddressBean recipientAddress = SERVICES.getService(IAddressBaseService.class).loadAddressBean(recipientAddressKey);
      builder = new VariableAddressQueryBuilderWrapper2(builderImpl, recipientAddressKey, recipientAddress.getChannelUid());
    }
    else {
      builder = new VariableAddressQueryBuilderWrapper2(builderImpl, null, null);
    }

    // The root path is resolved against the wrapper's data model, and a missing root entity or
    // entity part is an IllegalStateException rather than an empty result.
    EntityPath rootEntityPath = CoreDataModelUtility.getRootEntityPathFor(builder.getDataModel(), keyDesc);
    if (rootEntityPath == null) {
      throw new IllegalStateException("No " + ICoreDataModelEntityWithDomainKey.class.getSimpleName() + " registered for key descriptor " + keyDesc);
    }

    IDataModelEntity rootEntity = rootEntityPath.lastElement();
    IEntityPart rootEntityPart = builder.newRootEntityPartForEntity(rootEntity);
    if (rootEntityPart == null) {
      throw new IllegalStateException("No entity part registered for data model entity " + rootEntity);
    }
    // The domain key is passed as a bind of its own runtime class instead of being written into
    // the query text.
    rootEntityPart.addConstraint(
        QL.eq(
            rootEntityPart.getPrimaryAttribute(),
            builder.getBinds().setObject(domainKey, domainKey.getClass())));

    Object[][] data = (Object[][]) JPAOutline
        .createQuery(rootEntityPart, null, null, columnDescriptors).arrayResult();
    return data;
  }

  /**
   * Single-valued columns are formatted directly. Multi-valued cells must be a two-dimensional
   * array: the first element of each inner row is formatted and the strings are sorted, so
   * [[b],[a]] gives [a, b]. Anything else, or an empty array, yields null, which is then stored as
   * the placeholder's value.
   */
  protected PlaceholderValue formatPlaceholderValue(VariableFetchDescription fetchDescriptor, Object cellValue) throws ProcessingException {
    if (!fetchDescriptor.getColumnDesc().isMultipleValues()) {
      return new PlaceholderValue(fetchDescriptor.getAttribute().formatValue(cellValue));
    }

    if (!(cellValue instanceof Object[][])) {
      return null;
    }

    Object[][] multiCellValue = (Object[][]) cellValue;
    if (multiCellValue.length == 0) {
      return null;
    }

    List<String> values = new ArrayList<String>();
    for (Object[] element : multiCellValue) {
      values.add(fetchDescriptor.getAttribute().formatValue(element[0]));
    }

    Collections.sort(values);
    return new PlaceholderValue(values);
  }

  /**
   * Pairs a placeholder with its column descriptor and the attribute whose formatValue renders the
   * fetched cell.
   */
  protected static class VariableFetchDescription {
    private final String m_variableNames;
    private final CustomColumnDescriptor m_columnDesc;
    private final IDataModelAttribute m_attribute;

    public VariableFetchDescription(String variableName, CustomColumnDescriptor columnDesc, IDataModelAttribute attribute) {
      m_variableNames = variableName;
      m_columnDesc = columnDesc;
      m_attribute = attribute;
    }

    public String getVariableNames() {
      return m_variableNames;
    }

    public CustomColumnDescriptor getColumnDesc() {
      return m_columnDesc;
    }

    public IDataModelAttribute getAttribute() {
      return m_attribute;
    }

    @Override
    public String toString() {
      return m_variableNames + " -> " + m_columnDesc;
    }
  }

  /**
   * Query builder that, when a company or person variable-addresses join part is created,
   * registers the recipient address key under the recipient's address channel uid in that part.
   */
  protected static class VariableAddressQueryBuilderWrapper2 extends QueryBuilderWrapper {
    private final AddressKey m_recipientAddressKey;
    private final Uid m_addressChannelUid;

    public VariableAddressQueryBuilderWrapper2(IQueryBuilder impl, AddressKey recipientAddressKey, Uid addressChannelUid) {
      super(impl);
      m_recipientAddressKey = recipientAddressKey;
      m_addressChannelUid = addressChannelUid;
    }

    @Override
    public <PARENT extends IEntityPart, P extends IJoinedEntityPart<PARENT>> P newJoinedEntityPartForEntity(PARENT parent, IDataModelEntity entity) {
      P newPart = super.newJoinedEntityPartForEntity(parent, entity);

      if (newPart instanceof AddressBuilderParts.ICompanyVariableAddressesEntityPart) {
        AddressBuilderParts.ICompanyVariableAddressesEntityPart p = (AddressBuilderParts.ICompanyVariableAddressesEntityPart) newPart;
        // Without a recipient both values are null, so a null channel uid is mapped to a null
        // address key.
        p.getAddressChannelAddressKeys().put(m_addressChannelUid, m_recipientAddressKey);
      }
      else if (newPart instanceof AddressBuilderParts.IPersonVariableAddressesEntityPart) {
        AddressBuilderParts.IPersonVariableAddressesEntityPart p = (AddressBuilderParts.IPersonVariableAddressesEntityPart) newPart;
        p.getAddressChannelAddressKeys().put(m_addressChannelUid, m_recipientAddressKey);
      }
      return newPart;
    }
  }
}
