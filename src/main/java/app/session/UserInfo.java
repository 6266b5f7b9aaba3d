/*
 * Holds the session's user and purchase state for the app's screens. The user is a volatile
 * reference that setUser and clear replace whole, and every licence predicate reads it once
 * through hasRole, so a sign-out during a check gives false rather than a crash. Module statuses
 * are LiveData posted from any thread, and the CE status checks read their current value. Store
 * products live in a concurrent map of mutable entries created on first use, so details and
 * purchase can arrive separately and in either order.
 */
package app.session;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import at.velvetix.emurmurprimer.data.enums.Role;
import at.velvetix.emurmurprimer.data.enums.Status;
import at.velvetix.emurmurprimer.data.pojo.ModuleStatus_POJO;
import at.velvetix.emurmurprimer.data.pojo.User_POJO;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The signed-in user as the server returned it, its CE module statuses, and the store's products
 * and purchases. The licence predicates read the user's roles.
 */
public class UserInfo {
    /**
     * Volatile, so a user set on one thread is seen at once by predicates running on another.
     */
    private volatile User_POJO user;
    private final MutableLiveData<ModuleStatus_POJO[]> moduleStatuses = new MutableLiveData<>();
    /**
     * Only clear posts to it, always with true, so observers treat each delivery as a reset event.
     */
    private final MutableLiveData<Boolean> resetSignal = new MutableLiveData<>();

    /**
     * Store products by product id.
     */
    public final Map<String, SkuEntry> skuEntries = new ConcurrentHashMap<>();

    /**
     * A store product's details and, when owned, its purchase.
     */
    public static class SkuEntry {
        /**
         * Volatile, so a write from one thread is seen by readers on another without locking.
         */
        public volatile SkuDetails skuDetails;
        public volatile Purchase purchase;

        public SkuDetails skuDetails() {
            return skuDetails;
        }
    }

    public Map<String, SkuEntry> skuItems() {
        return skuEntries;
    }

    public void setUser(User_POJO user) {
        this.user = user;
    }

    @Nullable
    public User_POJO getUserPojo() {
        return user;
    }

    /**
     * Statuses arrive on background threads, so they are posted.
     */
    public void setModuleStatuses(ModuleStatus_POJO[] statuses) {
        moduleStatuses.postValue(statuses);
    }

    public MutableLiveData<ModuleStatus_POJO[]> getModuleStatuses() {
        return moduleStatuses;
    }

    /**
     * Emits true each time the user data is cleared.
     */
    public LiveData<Boolean> getResetSignal() {
        return resetSignal;
    }

    public void setSkuDetails(String id, SkuDetails skuDetails) {
        // Creates the entry when the id is new, so details may come before or after the purchase.
        entry(id).skuDetails = skuDetails;
    }

    /**
     * A null purchase marks the product as not owned.
     */
    public void setPurchase(String id, @Nullable Purchase purchase) {
        entry(id).purchase = purchase;
    }

    public void clearPurchases() {
        for (SkuEntry entry : skuEntries.values()) {
            // Keeps the entries and their details; only ownership is dropped.
            entry.purchase = null;
        }
    }

    /**
     * Forgets the user, its statuses and purchases; the store's product details stay.
     */
    public void clear() {
        user = null;
        // Posted, not set, so clear works off the main thread; isCeLocked reads null and reports
        // locked once the post has run.
        moduleStatuses.postValue(null);
        clearPurchases();
        // Observers may get this after user is already null, since the user write takes effect at
        // once and the post does not.
        resetSignal.postValue(true);
    }

    public boolean isLoggedIn() {
        return user != null;
    }

    public boolean canPurchase() {
        return user != null;
    }

    /**
     * True when the server knows of an in-app purchase licence of this user.
     */
    public boolean hasPurchases() {
        return user != null && user.IsIapLicense;
    }

    /**
     * True when the store reported any owned product.
     */
    public boolean isPurchased() {
        for (SkuEntry entry : skuEntries.values()) {
            if (entry.purchase != null) {
                return true;
            }
        }
        return false;
    }

    public boolean hasExpiry() {
        // A null end date and an empty one both count as no expiry.
        return user != null && user.LicenseEndDate != null && !user.LicenseEndDate.isEmpty();
    }

    public boolean isCe() {
        // Any one of the CE roles is enough; for example, a user holding only CeAdvanced is CE.
        return hasRole(Role.Cme) || hasRole(Role.CeFundamentals) || hasRole(Role.CeIntermediate)
                || hasRole(Role.CeAdvanced);
    }

    public boolean isCEEnabled() {
        return isCe();
    }

    public boolean hasCeLicense() {
        return isCe();
    }

    public boolean isStandard() {
        return hasRole(Role.StandardLicense);
    }

    public boolean hasStandardLicense() {
        return isStandard();
    }

    public boolean isPremium() {
        return hasRole(Role.PremiumSubscription);
    }

    public boolean hasPremiumLicense() {
        return isPremium();
    }

    public boolean isStudentStandard() {
        return hasRole(Role.StudentStandard);
    }

    public boolean isStudentPremium() {
        return hasRole(Role.Student);
    }

    public boolean isStudentVersion() {
        return isStudentPremium();
    }

    public boolean isStudentAccount() {
        return isStudentStandard();
    }

    /**
     * Any paid licence: standard, premium, student, CE or a primer purchase.
     */
    public boolean hasLicense() {
        // A user with none of these roles, or no user at all, gets false; for example,
        // StudentStandard alone is enough for true.
        return isStandard() || isPremium() || isStudentStandard() || isStudentPremium() || isCe()
                || hasRole(Role.PrimerPurchase);
    }

    public boolean isUnlocked() {
        return hasLicense();
    }

    public boolean isIntermediate1Purchased() {
        return hasRole(Role.CeFundamentals);
    }

    public boolean isIntermediate23Purchased() {
        return hasRole(Role.CeIntermediate);
    }

    public boolean isAdvancedPurchased() {
        return hasRole(Role.CeAdvanced);
    }

    /**
     * Every module's credits were issued.
     */
    public boolean isCeCompleted() {
        // No statuses means not completed; for example, [Claimed, Eligible] returns false at the
        // second entry.
        ModuleStatus_POJO[] statuses = moduleStatuses.getValue();
        if (statuses == null || statuses.length == 0) {
            return false;
        }
        for (ModuleStatus_POJO status : statuses) {
            if (status.status != Status.Claimed) {
                return false;
            }
        }
        return true;
    }

    public boolean isCeExpired() {
        ModuleStatus_POJO[] statuses = moduleStatuses.getValue();
        // An unknown list counts as not expired, and one expired module is enough for true.
        if (statuses != null) {
            for (ModuleStatus_POJO status : statuses) {
                if (status.status == Status.Expired) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Locked while no statuses are known or every module is locked.
     */
    public boolean isCeLocked() {
        ModuleStatus_POJO[] statuses = moduleStatuses.getValue();
        if (statuses == null || statuses.length == 0) {
            return true;
        }
        // Any module in another state unlocks; for example, [Locked, Available] returns false.
        for (ModuleStatus_POJO status : statuses) {
            if (status.status != Status.Locked) {
                return false;
            }
        }
        return true;
    }

    private boolean hasRole(Role role) {
        // Reads the volatile field once, so a concurrent clear cannot null it between the null
        // check and the role tests.
        User_POJO current = user;
        if (current == null) {
            return false;
        }
        // A role matches as the single Role field or inside the Roles list, so either field alone
        // is enough.
        return current.Role == role || (current.Roles != null && current.Roles.contains(role));
    }

    private SkuEntry entry(String id) {
        // Returns the stored entry, so callers set fields on the shared object in the map.
        SkuEntry entry = skuEntries.get(id);
        if (entry == null) {
            entry = new SkuEntry();
            skuEntries.put(id, entry);
        }
        return entry;
    }
}
