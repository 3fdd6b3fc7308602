/*
 * Holds one greenDAO session over an idiom database copied from the app's assets, and builds
 * groups of up to three idioms that share characters. Idioms whose use_num equals currentUseNum
 * count as unused this round; markUsed and markAllUsed move them to currentUseNum + 1 so the
 * finders' first query skips them. init must run before any other method, since daoSession stays
 * null until then.
 */
package com.privevik.answer.db;

import android.app.Application;

import com.cytalia.uicommon.prefs.PrefUtil;
import com.privevik.answer.entity.DaoMaster;
import com.privevik.answer.entity.DaoSession;
import com.privevik.answer.entity.IdiomBean;
import com.privevik.answer.entity.IdiomBeanDao;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;

public class IdiomDatabase {
	/**
	 * volatile lets the double-checked lock in getInstance publish a fully built object.
	 */
	private static volatile IdiomDatabase instance;
	public DaoSession daoSession;
	/**
	 * Round value loaded from preferences in init, default 0; this class never changes it.
	 */
	public int currentUseNum = 0;

	public static IdiomDatabase getInstance() {
		if (instance == null) {
			synchronized (IdiomDatabase.class) {
				if (instance == null) {
					instance = new IdiomDatabase();
				}
			}
		}
		return instance;
	}

	private void copyDatabaseFromAssets(Application context, String dbName) throws IOException {
		InputStream assetDb = context.getAssets().open(dbName);
		File localDb = context.getDatabasePath(dbName);
		// Copies only when the file is missing, so a database already on the device, with its
		// use_num updates, survives restarts; the asset is still opened first, so a missing asset
		// throws.
		if (!localDb.exists()) {
			localDb.getParentFile().mkdirs();
			OutputStream output = new FileOutputStream(localDb);
			byte[] buffer = new byte[1024];
			int length;
			// read returns -1 at end of stream, ending the loop; each pass writes only the bytes
			// just read.
			while ((length = assetDb.read(buffer)) > 0) {
				output.write(buffer, 0, length);
			}
			output.flush();
			output.close();
		}
		assetDb.close();
	}

	public void init(Application context, String dbName) {
		try {
			copyDatabaseFromAssets(context, dbName);
		} catch (Exception e) {
			// A failed copy is swallowed and init goes on to open the database anyway.
			e.getMessage();
		}

		// Opens idiom.db in the app's database directory, the file the copy writes when dbName is
		// idiom.db, as MainApp passes.
		DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "idiom.db", null); // 数据库名称
		Database db = helper.getWritableDb();  // 获取可写数据库
		daoSession = new DaoMaster(db).newSession();
		currentUseNum = PrefUtil.get(context, "idiom_use_num", 0);
	}

	// 标记所有成语为已使用，不再显示
	public void markAllUsed(List<IdiomBean> todayAllIdiomBeanList) {
		for (IdiomBean idiomBean : todayAllIdiomBeanList) {
			idiomBean.setUse_num(currentUseNum + 1);
			daoSession.getIdiomBeanDao().updateInTx(idiomBean);
		}
		// Clears the identity cache so the finders build fresh beans from the stored rows.
		daoSession.getIdiomBeanDao().detachAll();
	}

	// 标记单个成语为已使用，不再显示
	public void markUsed(IdiomBean idiomBean) {
		idiomBean.setUse_num(currentUseNum + 1);
		daoSession.getIdiomBeanDao().updateInTx(idiomBean);
		daoSession.getIdiomBeanDao().detachAll();
	}

	// 排除已有的三个成语，找3个相互关联的成语
	public List<IdiomBean> findRelatedIdioms(List<Long> list, int firstIndex, int secondIndex) {
		List<IdiomBean> newRelatedIdiomBeanDataList = new ArrayList<>();

		// Indices 1 to 4 pick column One to Four and anything else falls back to One, while the
		// name is still read at firstIndex - 1, so callers need 1 to 4 for column and character to
		// match.
		Property property1 = (firstIndex == 1) ? IdiomBeanDao.Properties.One :
				(firstIndex == 2) ? IdiomBeanDao.Properties.Two :
						(firstIndex == 3) ? IdiomBeanDao.Properties.Three :
								(firstIndex == 4) ? IdiomBeanDao.Properties.Four : IdiomBeanDao.Properties.One;

		Property property2 = (secondIndex == 1) ? IdiomBeanDao.Properties.One :
				(secondIndex == 2) ? IdiomBeanDao.Properties.Two :
						(secondIndex == 3) ? IdiomBeanDao.Properties.Three :
								(secondIndex == 4) ? IdiomBeanDao.Properties.Four : IdiomBeanDao.Properties.One;

		daoSession.getIdiomBeanDao().detachAll();

		// First idiom: both chosen columns above 2, none of the three ids in list, unused this
		// round; list needs at least three ids or get(2) throws.
		List<IdiomBean> result = daoSession.getIdiomBeanDao().queryBuilder()
				.where(property1.gt(2), property2.gt(2),
						IdiomBeanDao.Properties.Id.notEq(list.get(0)),
						IdiomBeanDao.Properties.Id.notEq(list.get(1)),
						IdiomBeanDao.Properties.Id.notEq(list.get(2)),
						IdiomBeanDao.Properties.Use_num.eq(currentUseNum))
				.list();

		if (result != null && !result.isEmpty()) {
			IdiomBean idiom = result.get(0);
			newRelatedIdiomBeanDataList.add(idiom);

			Long id1 = idiom.getId();
			String name1 = idiom.getName();
			// For 画蛇添足 with firstIndex 2 and secondIndex 4, char1 is 蛇 and char2 is 足, so the
			// second idiom must contain 蛇 and the third 足.
			String char1 = String.valueOf(name1.charAt(firstIndex - 1));
			String char2 = String.valueOf(name1.charAt(secondIndex - 1));

			// Later picks filter only by character and excluded ids, not use_num, and take the
			// first matching row.
			List<IdiomBean> result2 = daoSession.getIdiomBeanDao().queryBuilder()
					.where(IdiomBeanDao.Properties.Name.like("%" + char1 + "%"),
							IdiomBeanDao.Properties.Id.notEq(id1),
							IdiomBeanDao.Properties.Id.notEq(list.get(0)),
							IdiomBeanDao.Properties.Id.notEq(list.get(1)),
							IdiomBeanDao.Properties.Id.notEq(list.get(2)))
					.list();
			if (result2 != null && !result2.isEmpty()) {
				IdiomBean idiom2 = result2.get(0);
				newRelatedIdiomBeanDataList.add(idiom2);

				Long id2 = idiom2.getId();

				List<IdiomBean> result3 = daoSession.getIdiomBeanDao().queryBuilder()
						.where(IdiomBeanDao.Properties.Name.like("%" + char2 + "%"),
								IdiomBeanDao.Properties.Id.notEq(id1),
								IdiomBeanDao.Properties.Id.notEq(id2),
								IdiomBeanDao.Properties.Id.notEq(list.get(0)),
								IdiomBeanDao.Properties.Id.notEq(list.get(1)),
								IdiomBeanDao.Properties.Id.notEq(list.get(2)))
						.list();
				if (result3 != null && !result3.isEmpty()) {
					newRelatedIdiomBeanDataList.add(result3.get(0));
				}
			}
		}

		// Holds 0 to 3 idioms in chain order; the search stops at the first query with no match.
		return newRelatedIdiomBeanDataList;
	}

	// 找3个相互关联的成语
	public List<IdiomBean> findChainedIdioms(int firstIndex, int secondIndex) {
		// Same search as findRelatedIdioms without the excluded-id list, so only the first and
		// second picks' own ids are kept out of later picks.
		List<IdiomBean> newRelatedIdiomBeanDataList = new ArrayList<>();

		Property property1 = (firstIndex == 1) ? IdiomBeanDao.Properties.One :
				(firstIndex == 2) ? IdiomBeanDao.Properties.Two :
						(firstIndex == 3) ? IdiomBeanDao.Properties.Three :
								(firstIndex == 4) ? IdiomBeanDao.Properties.Four : IdiomBeanDao.Properties.One;

		Property property2 = (secondIndex == 1) ? IdiomBeanDao.Properties.One :
				(secondIndex == 2) ? IdiomBeanDao.Properties.Two :
						(secondIndex == 3) ? IdiomBeanDao.Properties.Three :
								(secondIndex == 4) ? IdiomBeanDao.Properties.Four : IdiomBeanDao.Properties.One;

		daoSession.getIdiomBeanDao().detachAll();

		List<IdiomBean> result = daoSession.getIdiomBeanDao().queryBuilder()
				.where(property1.gt(2), property2.gt(2),
						IdiomBeanDao.Properties.Use_num.eq(currentUseNum))
				.list();

		if (result != null && !result.isEmpty()) {
			IdiomBean idiom = result.get(0);
			newRelatedIdiomBeanDataList.add(idiom);

			Long id1 = idiom.getId();
			String name1 = idiom.getName();
			String char1 = String.valueOf(name1.charAt(firstIndex - 1));
			String char2 = String.valueOf(name1.charAt(secondIndex - 1));

			List<IdiomBean> result2 = daoSession.getIdiomBeanDao().queryBuilder()
					.where(IdiomBeanDao.Properties.Name.like("%" + char1 + "%"),
							IdiomBeanDao.Properties.Id.notEq(id1))
					.list();
			if (result2 != null && !result2.isEmpty()) {
				IdiomBean idiom2 = result2.get(0);
				newRelatedIdiomBeanDataList.add(idiom2);

				Long id2 = idiom2.getId();

				List<IdiomBean> result3 = daoSession.getIdiomBeanDao().queryBuilder()
						.where(IdiomBeanDao.Properties.Name.like("%" + char2 + "%"),
								IdiomBeanDao.Properties.Id.notEq(id1),
								IdiomBeanDao.Properties.Id.notEq(id2))
						.list();
				if (result3 != null && !result3.isEmpty()) {
					newRelatedIdiomBeanDataList.add(result3.get(0));
				}
			}
		}

		return newRelatedIdiomBeanDataList;
	}
}
