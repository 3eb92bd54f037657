/*
 * Applies an account-configuration change by switching on the message's changed-attribute ID.
 * Depending on the code, it empties the account cache, removes one account or login, or reloads
 * instrument settings for a group or an account. Codes 0, 2 and 3 first check that their target is
 * in AccountCache, while codes 1 and 4 act without a check. Unknown codes do nothing.
 */
package unnamed;

import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.information.InforFather;
import jedi.v7.trade.comm.infor.Info_TRADESERV1005;

public final class AccountConfigChangeHandler extends InfoHandler
{
	@Override
	public final void handle(InforFather info) {

		Info_TRADESERV1005 cinfo;
		switch ((cinfo = (Info_TRADESERV1005)info).getChangedAttrID()) {
			// Code 1 clears every cached account and then runs checkAccounts; the loaded flag is
			// set only after that call returns.
			case 1: {
				// 移除所有账户
				final AccountStore[] stores = AccountCache.getInstance().getAccountStores();
				for (int i = 0; i < stores.length; i++) {
					AccountCache.getInstance().removeAccount(Long.valueOf(stores[i].getAccountID()));
				}

				DocInitializer.getInstance().checkAccounts();

				// set flag
				SystemStatus.setLoaded(true);
				return;
			}

			// Code 4 removes a single account by ID, without checking whether it is cached.
			case 4: {
				AccountCache.getInstance().removeAccount(new Long(cinfo.getAccountID()));
				break;
			}

			case 2: {
				if (AccountCache.getInstance().getGroup(cinfo.getGroupName()) == null) return;
				// A null instrument name reloads the whole group's configuration; otherwise only
				// that instrument's entry for the group is reloaded.
				if (cinfo.getInstrumentName() == null) {
					InstrumentLoader.loadGroupCfg(cinfo.getGroupName());
					return;
				}
				InstrumentLoader.loadGroupCfgByInstrument(cinfo.getGroupName(), cinfo.getInstrumentName());
				return;
			}

			case 0: {
				// Code 0 removes by aeid, but only when a login is cached for it.
				if (AccountCache.getInstance().getLogin(cinfo.getAeid()) == null) return;
				AccountRemover.removeByAeid(cinfo.getAeid());
				return;
			}

			case 3: {
				if (AccountCache.getInstance().getAccountStore(new Long(cinfo.getAccountID())) == null) return;
				// The same null-instrument rule applies here, at account level instead of group
				// level.
				if (cinfo.getInstrumentName() == null) {
					InstrumentLoader.loadAccountCfg(cinfo.getAccountID());
					return;
				}
				InstrumentLoader.loadAccountCfgByInstrument(cinfo.getAccountID(), cinfo.getInstrumentName());
			}
			default:
				break;
		}
	}
}
