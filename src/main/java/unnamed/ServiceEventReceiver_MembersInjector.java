/*
 * Dagger members injector for ServiceEventReceiver that fills its userData field from a single
 * provider. injectMembers calls the provider's get on each invocation and passes the result to the
 * static injectUserData, which can also set the field directly.
 */
package unnamed;

import com.ralvivo.bbi.service.ServiceEventReceiver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ServiceEventReceiver_MembersInjector implements MembersInjector<ServiceEventReceiver> {
    /**
     * Asked once per injectMembers call; whether the same UserData comes back each time depends on
     * the provider's scope.
     */
    public final Provider<UserData> userDataProvider;

    public ServiceEventReceiver_MembersInjector(Provider<UserData> userDataProvider) {
        this.userDataProvider = userDataProvider;
    }

    public static MembersInjector<ServiceEventReceiver> create(
            Provider<UserData> userDataProvider) {
        return new ServiceEventReceiver_MembersInjector(userDataProvider);
    }

    @InjectedFieldSignature("com.ralvivo.bbi.service.ServiceEventReceiver.userData")
    public static void injectUserData(ServiceEventReceiver instance, UserData userData) {
        instance.userData = userData;
    }

    @Override
    public void injectMembers(ServiceEventReceiver instance) {
        injectUserData(instance, userDataProvider.get());
    }
}
