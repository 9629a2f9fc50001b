/*
 * Wraps an i0_2 so the rest of the app can call it through the MeasurementApi interface. Every
 * method builds a request object and hands it to measurement.b. The post methods stop there. The
 * query methods first create a U_2 receiver and pass it into the request, then read the reply
 * through receiver.b with a per-method bound and convert it with U_2.d. Several queries substitute
 * a fallback when nothing usable comes back: 25, a locally generated id, or an empty collection.
 */
package app.analytics;

import android.os.BaseBundle;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.U_2;
import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.l0_2;
import com.google.android.gms.internal.measurement.m0_2;
import com.google.android.gms.internal.measurement.n0_2;
import com.google.android.gms.internal.measurement.p0_2;
import com.google.android.gms.internal.measurement.q0_2;

import analytics.MeasurementApi;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Forwards measurement calls to the wrapped service, waiting a bounded time for results.
 */
public final class AppMeasurementBridge implements MeasurementApi {
   /**
    * Every method reads this single instance, and generateId also increments its field e.
    */
   public final i0_2 service;

   public AppMeasurementBridge(i0_2 service) {
      this.service = service;
   }

   @Override
   public final int getMaxUserProperties(String name) {
      i0_2 measurement = this.service;
      U_2 receiver = new U_2();
      // The receiver is passed into the request before the request is submitted, and it is read
      // only after submission.
      measurement.b(new f0_2(measurement, name, receiver, 1));
      // 10000 is the largest bound in the class; the string getters pass 500 and getQuickString
      // passes 50.
      Integer value = (Integer)U_2.d(receiver.b(10000L), Integer.class);
      int maxCount;
      // A null result, such as when no reply arrived within the bound, yields 25 instead of
      // unboxing null, which would throw a NullPointerException.
      if (value == null) {
         maxCount = 25;
      } else {
         maxCount = value;
      }

      return maxCount;
   }

   @Override
   public final void postEvent(String origin, String name, Bundle params) {
      i0_2 measurement = this.service;
      // No receiver is created, so this returns as soon as b returns and nothing is awaited.
      measurement.b(new n0_2(measurement, origin, name, params, 0));
   }

   @Override
   public final void postBundle(Bundle bundle) {
      i0_2 measurement = this.service;
      measurement.b(new j0_2(measurement, bundle));
   }

   @Override
   public final String getFourthString() {
      i0_2 measurement = this.service;
      U_2 receiver = new U_2();
      // Five getters share p0_2 and differ only in the int passed (0 to 4) and the bound given to
      // receiver.b. The string getters return U_2.d's result unchanged, null included.
      measurement.b(new p0_2(measurement, receiver, 4));
      return (String)U_2.d(receiver.b(500L), String.class);
   }

   @Override
   public final String getSecondString() {
      i0_2 measurement = this.service;
      U_2 receiver = new U_2();
      measurement.b(new p0_2(measurement, receiver, 2));
      return (String)U_2.d(receiver.b(500L), String.class);
   }

   @Override
   public final long generateId() {
      i0_2 measurement = this.service;
      U_2 receiver = new U_2();
      measurement.b(new p0_2(measurement, receiver, 3));
      Long value = (Long)U_2.d(receiver.b(500L), Long.class);
      long id;
      if (value == null) {
         // No answer in time: fall back to a locally generated id
         long nanoTime = System.nanoTime();
         // The seed mixes both clocks with XOR. measurement.e is incremented before it is added,
         // so it changes on every fallback. The long addition wraps silently on overflow.
         long seed = nanoTime ^ System.currentTimeMillis();
         id = new Random(seed).nextLong() + ++measurement.e;
      } else {
         id = value;
      }

      return id;
   }

   @Override
   public final String getFirstString() {
      i0_2 measurement = this.service;
      U_2 receiver = new U_2();
      measurement.b(new p0_2(measurement, receiver, 1));
      return (String)U_2.d(receiver.b(500L), String.class);
   }

   @Override
   public final void postValue(String value) {
      i0_2 measurement = this.service;
      measurement.b(new l0_2(measurement, value, 1));
   }

   @Override
   public final String getQuickString() {
      i0_2 measurement = this.service;
      U_2 receiver = new U_2();
      measurement.b(new p0_2(measurement, receiver, 0));
      // This uses the smallest bound in the class, 50.
      return (String)U_2.d(receiver.b(50L), String.class);
   }

   @Override
   public final void postValueVariant(String value) {
      i0_2 measurement = this.service;
      // Same l0_2 request as postValue, with final argument 2 instead of 1.
      measurement.b(new l0_2(measurement, value, 2));
   }

   @Override
   public final List queryList(String first, String second) {
      i0_2 measurement = this.service;
      U_2 receiver = new U_2();
      measurement.b(new m0_2(measurement, first, second, receiver));
      List list = (List)U_2.d(receiver.b(5000L), List.class);
      // A null list becomes Collections.emptyList(), which is immutable, so callers must copy it
      // before adding to it.
      return list == null ? Collections.emptyList() : list;
   }

   @Override
   public final void postEventVariant(String origin, String name, Bundle params) {
      i0_2 measurement = this.service;
      // Same n0_2 request as postEvent, but with final argument 1 instead of 0.
      measurement.b(new n0_2(measurement, origin, name, params, 1));
   }

   @Override
   public final Map queryMap(String first, String second, boolean flag) {
      i0_2 measurement = this.service;
      U_2 receiver = new U_2();
      measurement.b(new q0_2(measurement, first, second, flag, receiver));
      // The reply is taken as a BaseBundle without U_2.d conversion and is filtered entry by entry
      // below.
      BaseBundle bundle = receiver.b(5000L);
      Map map;
      // A null or empty bundle gives the immutable Collections.emptyMap(). Otherwise the HashMap
      // is presized to the bundle's entry count.
      if (bundle != null && bundle.size() != 0) {
         HashMap<String, Object> values = new HashMap<>(bundle.size());
         map = values;
         // Only Double, Long and String values are passed on
         for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Example: {a: 1.5, b: 3 as Integer, c: "x", d: true} keeps only a and c. Integer is
            // not Long, so b is dropped along with the Boolean.
            if (!(value instanceof Double) && !(value instanceof Long) && !(value instanceof String)) {
               continue;
            }
            values.put(key, value);
         }
      } else {
         map = Collections.emptyMap();
      }

      return map;
   }
}
