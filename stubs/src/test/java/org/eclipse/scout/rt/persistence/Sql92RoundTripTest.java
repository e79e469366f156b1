package org.eclipse.scout.rt.persistence;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Properties;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.eclipse.scout.rt.persistence.hibernate.HibernateSetupBuilder;
import org.eclipse.scout.rt.persistence.hibernate.IConfigurationCallback;
import org.eclipse.scout.rt.persistence.hibernate.IHibernateSetupContext;
import org.eclipse.scout.rt.persistence.sql92.DefaultSql92SessionFactory;
import org.eclipse.scout.rt.persistence.sql92.ISql92Session;
import org.junit.Test;

/**
 * QL text in entity terms runs on H2 through Hibernate: schema from the annotations, implicit join, binds, grouping
 * and the row level constraint of the joined entity.
 */
public class Sql92RoundTripTest {

  @Test
  public void testQueryRoundTrip() {
    Properties p = new Properties();
    p.setProperty("hibernate.connection.url", "jdbc:h2:mem:h5;DB_CLOSE_DELAY=-1");
    p.setProperty("hibernate.connection.driver_class", "org.h2.Driver");
    p.setProperty("hibernate.dialect", "org.hibernate.dialect.H2Dialect");
    DefaultSql92SessionFactory factory = new DefaultSql92SessionFactory(HibernateSetupBuilder.createHibernateSetup(p, null, true, new IConfigurationCallback() {
      @Override
      public void initialize(IHibernateSetupContext context) {
        context.getConfiguration().addAnnotatedClass(TestCompany.class).addAnnotatedClass(TestPerson.class);
      }
    }).getSessionFactoryImplementor());
    factory.registerRowLevelConstraint(TestCompany.class, QL.ne("$PlaceHolder$", "3").toString(), null, null);
    ISql92Session s = factory.openSession();
    s.getSession().beginTransaction();
    for (long c = 1; c <= 3; c++) {
      s.persist(new TestCompany(c, "C" + c));
    }
    s.persist(new TestPerson(10, "Ann", 1));
    s.persist(new TestPerson(11, "Bob", 1));
    s.persist(new TestPerson(12, "Cid", 2));
    s.persist(new TestPerson(13, "Dan", 3));

    Sql92Binds binds = new Sql92Binds(s.getSession().getTypeHelper(), "b__");
    String text = QL.select(QL.col("c.name", "name", AggregationType.NOT_AGGREGATED), QL.col(QL.count("p.key"), "n", AggregationType.AGGREGATED))
        .from("TestPerson AS p").joinImplicit("p.joinCompany", "c")
        .where(QL.ne("p.firstName", binds.setString("Bob")))
        .orderBy("1").toString();
    List<Object[]> rows = binds.applyQueryParameters(s.createSQL92Query(Object[].class, text, false)).list();
    assertEquals(2, rows.size());
    assertEquals("C1", rows.get(0)[0]);
    assertEquals(1L, ((Number) rows.get(0)[1]).longValue());
    assertEquals("C2", rows.get(1)[0]);
    // the super user sees company 3 too
    assertEquals(3, s.createSQL92Query(Object[].class, text.replace(":b__1", "'Bob'"), true).list().size());
    s.getSession().getTransaction().rollback();
    s.getSession().close();
  }

  @Entity
  @Table(name = "T_COMPANY")
  public static class TestCompany extends AbstractPersistenceEntityWithSingleKey<Long> {
    private static final long serialVersionUID = 1L;

    public TestCompany() {
    }

    TestCompany(long key, String name) {
      setKey(key);
      setName(name);
    }

    @Id
    @Column(name = "COMPANY_NR")
    public Long getKey() {
      return (Long) getPropertyImpl("key");
    }

    public void setKey(Long key) {
      setPropertyImpl("key", key);
    }

    @Column(name = "NAME")
    public String getName() {
      return (String) getPropertyImpl("name");
    }

    public void setName(String name) {
      setPropertyImpl("name", name);
    }
  }

  @Entity
  @Table(name = "T_PERSON")
  @MetaJoins(manyToOne = @MetaManyToOne(property = "joinCompany", toEntity = TestCompany.class, fromColumn = "COMPANY_NR", toColumn = "COMPANY_NR"))
  public static class TestPerson extends AbstractPersistenceEntityWithSingleKey<Long> {
    private static final long serialVersionUID = 1L;

    public TestPerson() {
    }

    TestPerson(long key, String firstName, long companyKey) {
      setKey(key);
      setFirstName(firstName);
      setCompanyKey(companyKey);
    }

    @Id
    @Column(name = "PERSON_NR")
    public Long getKey() {
      return (Long) getPropertyImpl("key");
    }

    public void setKey(Long key) {
      setPropertyImpl("key", key);
    }

    @Column(name = "FIRST_NAME")
    public String getFirstName() {
      return (String) getPropertyImpl("firstName");
    }

    public void setFirstName(String firstName) {
      setPropertyImpl("firstName", firstName);
    }

    @Column(name = "COMPANY_NR")
    public Long getCompanyKey() {
      return (Long) getPropertyImpl("companyKey");
    }

    public void setCompanyKey(Long companyKey) {
      setPropertyImpl("companyKey", companyKey);
    }
  }
}
