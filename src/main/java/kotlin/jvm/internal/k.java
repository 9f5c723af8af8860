/*
 * Builds Kotlin reflection objects for Java classes, function types, type parameters and callable
 * references. Every overload that returns a KClass wraps the Java class alone and ignores any name
 * passed in. The overloads taking property or function references return their argument unchanged,
 * since those reference types already implement the target interfaces.
 */
package kotlin.jvm.internal;

import java.util.List;

import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KMutableProperty0;
import kotlin.reflect.KProperty0;
import kotlin.reflect.KProperty1;
import kotlin.reflect.KVariance;

public class k {
   public KClass a(Class javaClass) {
      return new d(javaClass);
   }

   public KClass a(Class javaClass, String name) {
      return new d(javaClass);
   }

   public KDeclarationContainer b(Class javaClass, String name) {
      return new j(javaClass, name);
   }

   public KClass b(Class javaClass) {
      return new d(javaClass);
   }

   public KClass c(Class javaClass, String name) {
      return new d(javaClass);
   }

   public String a(Lambda lambda) {
      return this.a((FunctionBase) lambda);
   }

   /**
    * Only the first generic interface is read, and a class with none throws. A text of
    * kotlin.jvm.functions.Function1<...> comes back as Function1<...>.
    */
   public String a(FunctionBase function) {
      String text = function.getClass().getGenericInterfaces()[0].toString();
      return text.startsWith("kotlin.jvm.functions.") ? text.substring("kotlin.jvm.functions.".length()) : text;
   }

   public kotlin.reflect.g a(kotlin.reflect.b classifier, List<kotlin.reflect.i> arguments, boolean nullable) {
      return new m(classifier, arguments, nullable);
   }

   public kotlin.reflect.h a(Object container, String name, KVariance variance, boolean reified) {
      return new l(container, name, variance, reified);
   }

   /**
    * The cast means the type parameter must be one this factory built in the method above.
    */
   public void a(kotlin.reflect.h typeParameter, List<kotlin.reflect.g> bounds) {
      ((l) typeParameter).a(bounds);
   }

   /**
    * Keeps classifier, arguments and flags from the first type and adds the second type as the new
    * object's third argument.
    */
   public kotlin.reflect.g a(kotlin.reflect.g type, kotlin.reflect.g otherType) {
      return new m(type.ad_(), type.b(), otherType, ((m) type).d());
   }

   public kotlin.reflect.g a(kotlin.reflect.g type) {
      m typeImpl = (m) type;
      // ORs 2 into the flags and keeps the other parts; a type with flags 0 gets 2.
      return new m(type.ad_(), type.b(), typeImpl.c(), typeImpl.d() | 2);
   }

   /**
    * ORs 4 into the flags, so applying both this and the 2 variant gives 6.
    */
   public kotlin.reflect.g b(kotlin.reflect.g type) {
      m typeImpl = (m) type;
      return new m(type.ad_(), type.b(), typeImpl.c(), typeImpl.d() | 4);
   }

   public KMutableProperty0 a(MutablePropertyReference0 reference) {
      return reference;
   }

   public KProperty0 a(PropertyReference0 reference) {
      return reference;
   }

   public KProperty1 a(PropertyReference1 reference) {
      return reference;
   }

   public kotlin.reflect.c a(FunctionReference reference) {
      return reference;
   }

   public kotlin.reflect.d a(MutablePropertyReference1 reference) {
      return reference;
   }

   public kotlin.reflect.e a(MutablePropertyReference2 reference) {
      return reference;
   }

   public kotlin.reflect.f a(PropertyReference2 reference) {
      return reference;
   }
}
