/*
 * Wraps one bean that may be null, tested by exist(), and turns bean lists into lists of entity
 * subclasses. importBeans creates each entity by reflection, fills it with setBean and keeps it
 * only if the bean was non-null; a reflection failure returns the entities built so far.
 */
package com.drasavo.crm.shared.services.process.zalvovio.entities;

import com.drasavo.crm.shared.services.process.zalvovio.AbstractZalvovioBean;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

public abstract class AbstractEntity<T extends AbstractZalvovioBean> {

  @XmlElement(name = "Bean", nillable = true)
  private AbstractZalvovioBean m_bean;

  protected AbstractEntity() {
  }

  protected AbstractEntity(T bean) {
    m_bean = bean;
  }

  public boolean exist() {
    return m_bean != null;
  }

  protected void setBean(T bean) {
    m_bean = bean;
  }

  @SuppressWarnings("unchecked")
  public T getBean(Class<T> classType) {
    try {
      // A missing bean yields a new empty instance of classType, not null; null comes only from a
      // failed instantiation.
      return (T) (exist() ? m_bean : classType.newInstance());
    }
    catch (InstantiationException e) {
      return null;
    }
    catch (IllegalAccessException e) {
      return null;
    }
  }

  public static <C extends AbstractEntity, E extends AbstractZalvovioBean> List<C> importBeans(List<E> beans, Class<C> classType) {
    List<C> entities = new ArrayList<>();
    try {
      for (E bean : beans) {
        C abstractEntity = (C) classType.newInstance();
        abstractEntity.setBean(bean);
        if (abstractEntity.exist()) {
          entities.add(abstractEntity);
        }
      }
      return entities;
    } catch (InstantiationException e) {
      return entities;
    } catch (IllegalAccessException e) {
      return entities;
    }
  }
}
