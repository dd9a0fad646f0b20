/*
 * Deletes one schedule row by id: rowId is passed with index 1 to the statement from
 * deleteByIdStatement, s() runs between c() and o(), d() returns the statement in finally, and the
 * result is always Unit.
 */
package app.dao;

import java.util.concurrent.Callable;

public final class IntBindingTask implements Callable<Object> {
	
	public final ScheduleDao database;

	public final int rowId;
	
	public IntBindingTask(ScheduleDao database, int rowId) {
		super();
		
		this.database = database;
		this.rowId = rowId;
	}

	@Override
	public final Object call() {
		ScheduleDao dao = database;
		h3.h_2 statement = ((androidx.room.c_2) dao.deleteByIdStatement).a();
		statement.N(1, rowId);
		
		try {
			((c3.x_2) dao.db).c();

			try {
				statement.s();
				((c3.x_2) dao.db).o();
			} finally {
				((c3.x_2) dao.db).j();
			}
		} finally {
			((androidx.room.c_2) dao.deleteByIdStatement).d(statement);
		}
		
		return hb.e_2.a;
	}

}
