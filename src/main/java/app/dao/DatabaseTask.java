/*
 * Runs one database, analytics-consent or crash-report step chosen by an integer kind, so a single
 * Callable type can be handed to an executor for many different jobs. call() dispatches on kind:
 * kind 0 inserts a schedule and returns its row id, kinds 7 and 13 read rows into entities, kinds
 * 1–6 and 8–12 go through runWriteAction, and kinds 14–16 build measurement results. Kinds 17 and
 * 19 run a Runnable or a crash-library call and return null, while kind 18 and any unlisted kind
 * go to runContinuation. The casts in each branch must match the target and argument passed with
 * that kind, or a ClassCastException is thrown.
 */
package app.dao;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import app.entity.AccountEntity;
import app.entity.KeyedGroupEntity;
import app.entity.KeyedGroupItemEntity;
import app.entity.KeyedItemEntity;
import app.entity.PurchaseInfoEntity;
import app.entity.RecordDetailEntity;
import app.entity.RecordEntity;
import app.entity.RecordLinkEntity;
import app.entity.ScheduleEntity;

import c3.a0_2;

import com.google.android.gms.internal.measurement.c8_2;
import com.google.android.gms.measurement.internal.zzam;
import com.google.android.gms.measurement.internal.zzih$zza;
import com.google.android.gms.measurement.internal.zzo;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import m6.b7_2;
import m6.e5_2;
import m6.e7_2;
import m6.k4_2;
import m6.x4_2;

public final class DatabaseTask implements Callable<Object> {
	
	/**
	 * Selects the branch in call(), runWriteAction() and runContinuation(); for example kind 12 is
	 * forwarded by call() to runWriteAction, where it lands in the PurchaseInfoDao default.
	 */
	public final int kind;
	
	/**
	 * The object acted on, cast per kind: a DAO, a measurement service or a crash-report object.
	 */
	public final Object target;
	
	/**
	 * Per-kind input, cast in each branch to what that kind needs: an entity, a String key, a
	 * List, a query, a Boolean flag or a Runnable.
	 */
	public final Object argument;
	
	/**
	 * Parameter order is target, kind, argument, which differs from the field order, so callers
	 * must pass the kind second.
	 */
	public DatabaseTask(Object target, int kind, Object argument) {
		super();
		
		this.kind = kind;
		this.target = target;
		this.argument = argument;
	}

	// Writes that run inside a transaction and return Unit
	public final hb.e_2 runWriteAction() {
		// Every branch returns this same shared value, so a caller gets no row count or id from
		// these writes.
		hb.e_2 unit = hb.e_2.a;
		
		int kind = this.kind;
		Object argument = this.argument;
		Object target = this.target;
		
		// Kind 7 has no case here because call() handles it as a read; kind 12 and any other
		// unlisted value land in default and are treated as a PurchaseInfoDao write.
		switch (kind) {
		// Shape shared by the single-entity writes: c() comes first, o() is reached only if the
		// adapter call returns without throwing, and j() runs in finally either way, so an
		// exception from f skips o() but still reaches j().
		case 1: {
			KeyedItemDao dao = (KeyedItemDao) target;
			((c3.x_2) dao.db).c();
			
			try {
				((c3.e_2) dao.itemAdapter).f((KeyedItemEntity) argument);
				((c3.x_2) dao.db).o();
			} finally {
				((c3.x_2) dao.db).j();
			}
			
			return unit;
		}
		case 2: {
			KeyedItemDao dao = (KeyedItemDao) target;
			// The statement is taken from deleteByKeyStatement and given the String key with index
			// 1 before the inner block; the outer finally hands it back through d() even if c(),
			// s() or o() throws.
			h3.h_2 statement = ((androidx.room.c_2) dao.deleteByKeyStatement).a();
			statement.U((String) argument, 1);
			
			try {
				((c3.x_2) dao.db).c();
				
				try {
					statement.s();
					((c3.x_2) dao.db).o();
				} finally {
					((c3.x_2) dao.db).j();
				}
			} finally {
				((androidx.room.c_2) dao.deleteByKeyStatement).d(statement);
			}
			
			return unit;
		}
		case 3: {
			KeyedGroupDao dao = (KeyedGroupDao) target;
			((c3.x_2) dao.db).c();
			
			try {
				((c3.e_2) dao.groupAdapter).f((KeyedGroupEntity) argument);
				((c3.x_2) dao.db).o();
			} finally {
				((c3.x_2) dao.db).j();
			}
			
			return unit;
		}
		case 4: {
			KeyedGroupDao dao = (KeyedGroupDao) target;
			((c3.x_2) dao.db).c();
			
			try {
				((c3.e_2) dao.groupItemAdapter).f((KeyedGroupItemEntity) argument);
				((c3.x_2) dao.db).o();
			} finally {
				((c3.x_2) dao.db).j();
			}
			
			return unit;
		}
		case 5: {
			KeyedGroupDao dao = (KeyedGroupDao) target;
			// Same shape as kind 2, but against KeyedGroupDao's own deleteByKeyStatement.
			h3.h_2 statement = ((androidx.room.c_2) dao.deleteByKeyStatement).a();
			statement.U((String) argument, 1);
			
			try {
				((c3.x_2) dao.db).c();
				
				try {
					statement.s();
					((c3.x_2) dao.db).o();
				} finally {
					((c3.x_2) dao.db).j();
				}
			} finally {
				((androidx.room.c_2) dao.deleteByKeyStatement).d(statement);
			}
			
			return unit;
		}
		case 6: {
			AccountDao dao = (AccountDao) target;
			((c3.x_2) dao.db).c();
			
			try {
				((c3.e_2) dao.accountAdapter).f((AccountEntity) argument);
				((c3.x_2) dao.db).o();
			} finally {
				((c3.x_2) dao.db).j();
			}
			
			return unit;
		}
		// RecordDao exposes typed fields, so no casts are needed; database and dao.db are read
		// from the same field, so o() and j() act on one instance.
		case 8: {
			RecordDao dao = (RecordDao) target;
			c3.x_2 database = dao.db;
			database.c();
			
			try {
				dao.recordAdapter.f((RecordEntity) argument);
				dao.db.o();
			} finally {
				database.j();
			}
			
			return unit;
		}
		case 9: {
			RecordDao dao = (RecordDao) target;
			c3.x_2 database = dao.db;
			database.c();
			
			try {
				dao.detailAdapter.f((RecordDetailEntity) argument);
				dao.db.o();
			} finally {
				database.j();
			}
			
			return unit;
		}
		case 10: {
			RecordDao dao = (RecordDao) target;
			c3.x_2 database = dao.db;
			database.c();
			
			try {
				dao.linkAdapter.f((RecordLinkEntity) argument);
				dao.db.o();
			} finally {
				database.j();
			}
			
			return unit;
		}
		case 11: {
			BatchDao dao = (BatchDao) target;
			c3.x_2 database = dao.db;
			database.c();
			
			try {
				// Unlike the other writes this passes a whole List to g, so kind 11 expects a List
				// argument.
				dao.batchAdapter.g((List) argument);
				dao.db.o();
			} finally {
				database.j();
			}
			
			return unit;
		}
		// Reached by kind 12 from call() and by any kind not listed above.
		default: {
			PurchaseInfoDao dao = (PurchaseInfoDao) target;
			((c3.x_2) dao.db).c();
			
			try {
				((c3.e_2) dao.purchaseAdapter).f((PurchaseInfoEntity) argument);
				((c3.x_2) dao.db).o();
			} finally {
				((c3.x_2) dao.db).j();
			}
			
			return unit;
		}
		}
	}

	// Continuations of the crash report tasks
	public final p6.p_2 runContinuation() {
		int kind = this.kind;
		Object argument = this.argument;
		Object target = this.target;
		
		// Only kind 18 has its own branch; every other kind passes target and argument to
		// a9.q_2.a.
		switch (kind) {
		case 18: {
			// False takes the delete path and true the send path; a null argument throws
			// NullPointerException when unboxed.
			Boolean send = (Boolean) argument;
			p6.p_2 task;
			
			if (!send) {
				// The level constants are Log.VERBOSE (2) here and Log.DEBUG (3) on the send path,
				// so each message prints only when that tag is enabled at that level.
				if (Log.isLoggable("FirebaseCrashlytics", 2)) {
					Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
				}
				
				a4.c_2 continuation = (a4.c_2) target;
				com.google.firebase.crashlytics.internal.common.a_2 controller = (com.google.firebase.crashlytics.internal.common.a_2) continuation.x;
				a9.h_2 filter = com.google.firebase.crashlytics.internal.common.a_2.r;
				
				// Only files in the directory held by controller.g.c that filter r accepts are
				// deleted; the result of each delete() is not checked.
				for (File file : (List<File>) e9.b_2.A(((File) controller.g.c).listFiles(filter))) {
					file.delete();
				}
				
				// The e, f and g directories of the same file store are listed in turn and each
				// listing is passed to e9.a_2.a.
				e9.b_2 fileStore = ((e9.a_2) ((com.google.firebase.crashlytics.internal.common.a_2) continuation.x).m.c).b;
				e9.a_2.a(e9.b_2.A(((File) fileStore.e).listFiles()));
				e9.a_2.a(e9.b_2.A(((File) fileStore.f).listFiles()));
				e9.a_2.a(e9.b_2.A(((File) fileStore.g).listFiles()));
				((com.google.firebase.crashlytics.internal.common.a_2) continuation.x).q.d(null);
				task = e0.g_2.v(null);
			} else {
				if (Log.isLoggable("FirebaseCrashlytics", 3)) {
					Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
				}
				
				boolean booleanValue = send;
				a4.c_2 continuation = (a4.c_2) target;
				a9.t_2 dataCollection = ((com.google.firebase.crashlytics.internal.common.a_2) continuation.x).b;
				
				if (!booleanValue) {
					dataCollection.getClass();
					throw new IllegalStateException("An invalid data collection token was used.");
				}
				
				((p6.h_2) dataCollection.h).d(null);
				Executor executor = (Executor) ((com.google.firebase.crashlytics.internal.common.a_2) continuation.x).e.v;
				task = ((p6.g_2) continuation.w).g(executor, new a4.m_2(this, 25, executor));
			}
			
			return task;
		}
		default:
			return a9.q_2.a((a9.q_2) target, (com.google.firebase.crashlytics.internal.settings.a_2) argument);
		}
	}

    @Override
    public final Object call() {
		hb.e_2 unit = hb.e_2.a;
		
		int kind = this.kind;
		Object argument = this.argument;
		Object target = this.target;
		
		switch (kind) {
		// Kind 0 is the only write here that returns a value: the Long from stmt.Z(), captured
		// before o() and j() run. If Z() throws, d() still hands the statement back, j() still
		// runs and nothing is returned.
		case 0: {
			ScheduleDao dao = (ScheduleDao) target;
			((c3.x_2) dao.db).c();
			Long id;
			
			try {
				c3.e_2 inserter = (c3.e_2) dao.scheduleAdapter;
				ScheduleEntity entity = (ScheduleEntity) argument;
				
				h3.h_2 stmt = inserter.a();
				long rowId;
				
				try {
					inserter.e(stmt, entity);
					rowId = stmt.Z();
				} finally {
					inserter.d(stmt);
				}
				
				id = rowId;
				((c3.x_2) dao.db).o();
			} finally {
				((c3.x_2) dao.db).j();
			}
			
			return id;
		}
		// These kinds only delegate; runWriteAction's return value is discarded and the same unit
		// object is returned here.
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
			runWriteAction();
			
			return unit;
		// Kind 7 reads at most one row: only the first row builds an AccountEntity and an empty
		// result returns null. Column indexes are looked up by name before the cursor moves.
		case 7: {
			c3.x_2 database = (c3.x_2) ((AccountDao) target).db;
			a0_2 query = (a0_2) argument;
			Cursor cursor = e6.g_2.y(database, query, false);
			Object result = null;
			
			try {
				int accountIdIndex = h2.i_2.p(cursor, "accountId");
				int emailIndex = h2.i_2.p(cursor, "email");
				int nameIndex = h2.i_2.p(cursor, "name");
				int roomIdIndex = h2.i_2.p(cursor, "roomId");
				
				if (cursor.moveToFirst()) {
					long accountId = cursor.getLong(accountIdIndex);
					String email = cursor.getString(emailIndex);
					String name = cursor.getString(nameIndex);
					int roomId = cursor.getInt(roomIdIndex);
					// The constructor takes roomId first, ahead of accountId, unlike the order the
					// columns are read above.
					result = new AccountEntity(roomId, accountId, email, name);
				}
			} finally {
				// Closing the cursor and calling query.r() sit in finally, so both happen even
				// when a column read throws.
				cursor.close();
				query.r();
			}
			
			return result;
		}
		// Kind 13 returns every row as a PurchaseInfoEntity in cursor order; the list is sized by
		// getCount() up front, and an empty result gives an empty list, never null.
		case 13: {
			c3.x_2 database = (c3.x_2) ((PurchaseInfoDao) target).db;
			a0_2 query = (a0_2) argument;
			Cursor cursor = e6.g_2.y(database, query, false);
			ArrayList result;
			
			try {
				int subscriptionIdIndex = h2.i_2.p(cursor, "subscriptionId");
				int pendingIndex = h2.i_2.p(cursor, "isPurchasePending");
				int consumedIndex = h2.i_2.p(cursor, "isConsumed");
				
				result = new ArrayList<>(cursor.getCount());
				
				while (cursor.moveToNext()) {
					long subscriptionId = cursor.getLong(subscriptionIdIndex);
					// Integer flags map to booleans: 0 is false, any other value such as 1 or -1
					// is true.
					boolean isPurchasePending = cursor.getInt(pendingIndex) != 0;
					boolean isConsumed = cursor.getInt(consumedIndex) != 0;
					result.add(new PurchaseInfoEntity(subscriptionId, isPurchasePending, isConsumed));
				}
			} finally {
				cursor.close();
				query.r();
			}
			
			return result;
		}
		// Kind 14 builds a consent Bundle for appId; if config.F(appId) returns null the bundle
		// stays null and zzam wraps null.
		case 14: {
			x4_2 service = (x4_2) target;
			service.d.S();
			String appId = ((zzo) argument).v;
			com.google.android.gms.measurement.internal.b_2 measurement = service.d;
			measurement.b().q();
			measurement.T();
			c8_2.a();
			k4_2 config = measurement.a;
			com.google.android.gms.measurement.internal.b_2.u(config);
			Bundle bundle = null;
			
			if (config.F(appId) != null) {
				bundle = new Bundle();
				e5_2 consent = measurement.C(appId);
				Bundle consentBundle = new Bundle();
				Iterator iterator = consent.a.entrySet().iterator();
				String status;
				
				// status is reset to "denied" at the top of each pass, so after the loop it is
				// "denied" again, which becomes the default ad_personalization value below.
				while (true) {
					boolean hasNext = iterator.hasNext();
					status = "denied";
					
					if (!hasNext) {
						break;
					}
					
					Map.Entry entry = (Map.Entry) iterator.next();
					Boolean value = (Boolean) entry.getValue();
					
					// Entries with a null value are skipped, so only consent types with a decided
					// value appear in the bundle.
					if (value != null) {
						String consentType = ((zzih$zza) entry.getKey()).v;
						
						if (value) {
							status = "granted";
						}
						
						consentBundle.putString(consentType, status);
					}
				}
				
				bundle.putAll(consentBundle);
				m6.l_2 settings = measurement.h(appId, measurement.K(appId), consent, new com.google.android.gms.measurement.internal.a_2());
				Bundle settingsBundle = new Bundle();
				
				for (Map.Entry entry : (Set<Map.Entry>) settings.e.entrySet()) {
					Boolean value = (Boolean) entry.getValue();
					
					if (value != null) {
						settingsBundle.putString(((zzih$zza) entry.getKey()).v,
								value.booleanValue() ? "granted" : "denied");
					}
				}
				
				Boolean isDmaRegion = settings.c;
				
				if (isDmaRegion != null) {
					settingsBundle.putString("is_dma_region", isDmaRegion.toString());
				}
				
				String displayString = settings.d;
				
				if (displayString != null) {
					settingsBundle.putString("cps_display_str", displayString);
				}
				
				// Bundle.putAll overwrites existing keys, so a consent type present in both maps
				// ends with the value taken from settings.e.
				bundle.putAll(settingsBundle);
				b7_2 g = measurement.g;
				com.google.android.gms.measurement.internal.b_2.u(g);
				
				// ad_personalization stays "denied" when g.Z(appId) is true; otherwise a stored
				// "_npa" property decides (granted unless its e equals 1L, so 0 gives granted and
				// 1 gives denied), and without that property config.G(appId, AD_PERSONALIZATION)
				// decides.
				if (!g.Z(appId)) {
					m6.h_2 store = measurement.c;
					com.google.android.gms.measurement.internal.b_2.u(store);
					e7_2 property = store.f0(appId, "_npa");
					
					if (property != null) {
						Long one = 1L;
						
						if (!property.e.equals(one)) {
							status = "granted";
						}
					} else if (config.G(appId, zzih$zza.AD_PERSONALIZATION)) {
						status = "granted";
					}
				}
				
				bundle.putString("ad_personalization", status);
			}
			
			return new zzam(bundle);
		}
		// Kind 15 calls service.d.S() and then returns store.j0 for the String argument unchanged.
		case 15: {
			x4_2 service = (x4_2) target;
			service.d.S();
			m6.h_2 store = service.d.c;
			com.google.android.gms.measurement.internal.b_2.u(store);
			
			return store.j0((String) argument);
		}
		// Kind 16 returns an app instance id only when analytics storage passes both
		// measurement.C(appId) and e5_2.d(appInfo.Q, 100); otherwise it logs and returns null.
		case 16: {
			com.google.android.gms.measurement.internal.b_2 measurement = (com.google.android.gms.measurement.internal.b_2) target;
			zzo appInfo = (zzo) argument;
			String appId = appInfo.v;
			o8.b_2.i(appId);
			e5_2 consent = measurement.C(appId);
			zzih$zza analyticsStorage = zzih$zza.ANALYTICS_STORAGE;
			Object result = null;
			
			if (consent.f(analyticsStorage) && e5_2.d(appInfo.Q, 100).f(analyticsStorage)) {
				result = measurement.i(appInfo).N();
			} else {
				measurement.e().n.b("Analytics storage consent denied. Returning null app instance id");
			}
			
			return result;
		}
		// With kind 17 the inner switch also sees 17, so it runs the Runnable argument and returns
		// null.
		case 17:
			switch (kind) {
			case 17:
				((Runnable) argument).run();
				break;
			default:
				com.google.firebase.crashlytics.internal.common.a_2.a((com.google.firebase.crashlytics.internal.common.a_2) target,
						(String) argument, Boolean.FALSE);
				break;
			}
			
			return null;
		case 18:
			return runContinuation();
		// With kind 19 the inner switch takes its default, calling a_2.a with target, the String
		// argument and Boolean.FALSE, then returns null.
		case 19:
			switch (kind) {
			case 17:
				((Runnable) argument).run();
				break;
			default:
				com.google.firebase.crashlytics.internal.common.a_2.a((com.google.firebase.crashlytics.internal.common.a_2) target,
						(String) argument, Boolean.FALSE);
				break;
			}
			
			return null;
		// Any kind above 19, or a negative one, goes to runContinuation and from there to
		// a9.q_2.a.
		default:
			return runContinuation();
		}
	}

}
